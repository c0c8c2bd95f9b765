// Stand-in for the host app's AnimationEndAction: only the members this project calls.
package org.telegram.ui;

public class AnimationEndAction implements Runnable {
    public final Object owner;
    public final int kind;

    public AnimationEndAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
