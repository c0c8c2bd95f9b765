/*
 * Runnable that, when run, passes its stored argument to the target's handle method; modes 0, 1
 * and every other value make the identical call, so mode changes no behaviour.
 */
package org.telegram.ui.Components;

public final class ActionRunnable4 implements Runnable {
    public final int mode;

    public final Owner target;

    public final Argument argument;

    public ActionRunnable4(final Owner target, final Argument argument, final int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                target.handle(argument);
                break;
            case 1:
                target.handle(argument);
                break;
            default:
                target.handle(argument);
                break;
        }
    }
}
