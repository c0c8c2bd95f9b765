/*
 * Frees one native sandbox by handle, inside a systrace section so the time spent destroying it
 * shows in traces.
 */
package org.telegram.utils.twidget;

import android.os.Trace;

/** Destroys a native sandbox. */
public final class DestroySandboxTask implements Runnable {
    public final long handle;

    public DestroySandboxTask(long j) {
        this.handle = j;
    }

    @Override
    public final void run() {
        long j = this.handle;
        // endSection runs in finally, so the section is closed even if the native call throws.
        Trace.beginSection("WidgetSandbox:Destroy");
        try {
            WidgetSandboxNative.destroy(j);
        } finally {
            Trace.endSection();
        }
    }
}
