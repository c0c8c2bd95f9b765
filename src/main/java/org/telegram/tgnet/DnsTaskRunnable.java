/*
 * Packages a DNS task and its result buffer so that running it later passes both to the static
 * onDnsResult of one of two task classes in ConnectionsManager.
 */
package org.telegram.tgnet;

import android.os.AsyncTask;

public final class DnsTaskRunnable implements Runnable {

    public final int kind;
    public final AsyncTask task;
    public final NativeByteBuffer buffer;
    public DnsTaskRunnable(AsyncTask task, NativeByteBuffer buffer, final int kind) {
        this.kind = kind;
        this.task = task;
        this.buffer = buffer;
    }

    @Override
    public final void run() {
        // kind must match the task's real class, or the cast throws ClassCastException; 0 expects
        // GoogleDnsLoadTask, and every other value expects MozillaDnsLoadTask.
        switch (kind) {
            case 0:
                ConnectionsManager.GoogleDnsLoadTask.onDnsResult((ConnectionsManager.GoogleDnsLoadTask) task, buffer);
                break;
            default:
                ConnectionsManager.MozillaDnsLoadTask.onDnsResult((ConnectionsManager.MozillaDnsLoadTask) task, buffer);
                break;
        }
    }
}
