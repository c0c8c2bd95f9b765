// Stand-in for Play services' y0_2: only the members this project calls.
package com.google.android.gms.internal.clearcut;

public class y0_2 {
}
