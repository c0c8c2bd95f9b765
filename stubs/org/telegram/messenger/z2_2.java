// Stand-in for the host app's z2_2: only the members this project calls.
package org.telegram.messenger;

public class z2_2 {
}
