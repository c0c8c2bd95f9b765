// Stand-in for the host app's StickersRequestCallback: only the members this project calls.
package org.telegram.messenger;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class StickersRequestCallback implements RequestDelegate {
    public final TLRPCResult owner;
    public final int kind;

    public StickersRequestCallback(TLRPCResult owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
    }
}
