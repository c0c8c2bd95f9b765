// Stand-in for Play services' OnFailureListener: only the members this project calls.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
