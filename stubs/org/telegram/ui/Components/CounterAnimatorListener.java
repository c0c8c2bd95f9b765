// Stand-in for the host app's CounterAnimatorListener: only the members this project calls.
package org.telegram.ui.Components;

import android.animation.AnimatorListenerAdapter;

public class CounterAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatedCounter counter;
    public final int kind;

    public CounterAnimatorListener(AnimatedCounter counter, int kind) {
        this.counter = counter;
        this.kind = kind;
    }
}
