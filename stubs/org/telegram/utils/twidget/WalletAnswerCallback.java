// Stand-in for the host app's WalletAnswerCallback: only the members this project calls.
package org.telegram.utils.twidget;

public class WalletAnswerCallback {
    public final WidgetEntry entry;
    public final WidgetHost host;
    public final long requestId;
    public final byte[] data;

    public WalletAnswerCallback(WidgetEntry entry, WidgetHost host, long requestId, byte[] data) {
        this.entry = entry;
        this.host = host;
        this.requestId = requestId;
        this.data = data;
    }
}
