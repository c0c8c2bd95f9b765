// Stand-in for the host app's PublicDataRequest: only the members this project calls.
package org.telegram.utils.twidget;

public class PublicDataRequest {
    public int account;
    public long peerId;
    public int requestId;
    public int period;
    public long hash;
    public Runnable pollRunnable;
}
