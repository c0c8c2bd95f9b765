// Stand-in for the host app's ViewAnimatorListener: only the members this project calls.
package org.telegram.ui;

import android.animation.AnimatorListenerAdapter;

public class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public ViewAnimatorListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
