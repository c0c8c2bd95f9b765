// Stand-in for the host app's RunnableAction: only the members this project calls.
package actions;

import org.telegram.ui.Components.ProgressBarController;

public class RunnableAction implements Runnable {
    public final Runnable action;
    public final boolean closeAfter;
    public final ProgressBarController controller;
    public final int type;

    public RunnableAction(Runnable action, boolean closeAfter, ProgressBarController controller, int type) {
        this.action = action;
        this.closeAfter = closeAfter;
        this.controller = controller;
        this.type = type;
    }

    @Override
    public void run() {
        if (action != null) {
            action.run();
        }
    }
}
