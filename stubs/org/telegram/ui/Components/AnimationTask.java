// Stand-in for the host app's AnimationTask: only the members this project calls.
package org.telegram.ui.Components;

public class AnimationTask implements Runnable {
    public final Object owner;
    public final int kind;

    public AnimationTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
