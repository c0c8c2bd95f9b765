// Stand-in for Play services' Status: only the members this project calls.
package com.google.android.gms.common.api;

public class Status {
    public static final Status h = new Status();
}
