// Stand-in for Play services' n_2: only the members this project calls.
package com.google.android.gms.common.api.internal;

public interface n_2 {
    void onLocationResult(Object listener);
}
