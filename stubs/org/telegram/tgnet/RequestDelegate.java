// Stand-in for the host app's RequestDelegate: only the members this project calls.
package org.telegram.tgnet;

public interface RequestDelegate {
    void run(TLObject response, TLRPC.TL_error error);
}
