// Stand-in for the host app's WidgetPreloadTask: only the members this project calls.
package org.telegram.messenger;

public class WidgetPreloadTask implements Runnable {
    public final String url;
    public final int width;
    public final boolean outgoing;

    public WidgetPreloadTask(String url, int width, boolean outgoing) {
        this.url = url;
        this.width = width;
        this.outgoing = outgoing;
    }

    @Override
    public void run() {
    }
}
