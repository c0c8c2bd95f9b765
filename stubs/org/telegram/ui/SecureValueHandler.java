// Stand-in for the host app's SecureValueHandler: only the members this project calls.
package org.telegram.ui;

import org.telegram.tgnet.TLRPC;

public interface SecureValueHandler {
    void onResult(TLRPC.TL_error error, TLRPC.TL_secureValue response, TLRPC.TL_secureValue value);
}
