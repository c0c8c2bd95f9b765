// Stand-in for the host app's vn: only the members this project calls.
package org.telegram.ui;

import android.util.SparseArray;

import org.telegram.messenger.lj;
import org.telegram.ui.ActionBar.j2_2;

public class vn extends j2_2 {
    public em D0;
    public SparseArray<Object>[] n6;

    public void I6(lj message, boolean outside) {
    }

    public void Hc() {
    }

    public void Cd(boolean animated) {
    }
}
