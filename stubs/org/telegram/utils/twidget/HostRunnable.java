// Stand-in for the host app's HostRunnable: only the members this project calls.
package org.telegram.utils.twidget;

public class HostRunnable implements Runnable {
    public final WidgetHost host;
    public final int action;

    public HostRunnable(WidgetHost host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public void run() {
    }
}
