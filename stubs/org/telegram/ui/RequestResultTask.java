// Stand-in for the host app's RequestResultTask: only the members this project calls.
package org.telegram.ui;

import android.os.Bundle;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class RequestResultTask implements Runnable {
    public final RequestFragment owner;
    public final TLRPC.TL_error error;
    public final Bundle bundle;
    public final TLObject response;

    public RequestResultTask(RequestFragment owner, TLRPC.TL_error error, Bundle bundle, TLObject response) {
        this.owner = owner;
        this.error = error;
        this.bundle = bundle;
        this.response = response;
    }

    @Override
    public void run() {
    }
}
