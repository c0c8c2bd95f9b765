// Stand-in for the host app's VoipAnimatorCallback: only the members this project calls.
package org.telegram.ui.Components.voip;

import android.animation.AnimatorListenerAdapter;

public class VoipAnimatorCallback extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public VoipAnimatorCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
