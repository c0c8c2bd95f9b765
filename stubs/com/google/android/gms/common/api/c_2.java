// Stand-in for Play services' c_2: only the members this project calls.
package com.google.android.gms.common.api;

public class c_2 {
    public boolean c() {
        return false;
    }

    public int e() {
        return 0;
    }
}
