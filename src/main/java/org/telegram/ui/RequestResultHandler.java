/*
 * Request callback that moves response handling onto the UI thread. Mode 0 posts ResponseTask when
 * there is a response, otherwise DispatchRunnable for an error with text, and posts nothing if
 * neither exists. Any other mode posts RequestResultTask with the response and error as received.
 */
package org.telegram.ui;

import android.os.Bundle;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public final class RequestResultHandler implements RequestDelegate {

    public final int mode;
    public final RequestFragment owner;
    public final Bundle bundle;

    public RequestResultHandler(RequestFragment owner, Bundle bundle, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public final void run(TLObject response, TLRPC.TL_error err) {
        switch (mode) {
            case 0:
                // The response is checked first, so a non-null response takes the success path
                // even if an error is also set.
                if (response != null) {
                    AndroidUtilities.runOnUiThread(new ResponseTask(owner, bundle, response, 2));
                } else if (err != null && err.text != null) {
                    AndroidUtilities.runOnUiThread(new DispatchRunnable(23, owner, err));
                }
                return;
            default:
                AndroidUtilities.runOnUiThread(new RequestResultTask(owner, err, bundle, response));
                return;
        }
    }
}
