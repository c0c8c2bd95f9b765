/*
 * Both static hooks take a callback with an error or throwable and return without using either.
 */
package org.telegram.tgnet;

public abstract class ErrorCallbacks {

    public static void notifyResult(final ResultCallback callback, final TLRPC.TL_error error) {
        // no-op
    }

    public static void notifyError(final ResultCallback callback, final Throwable throwable) {
        // no-op
    }
}
