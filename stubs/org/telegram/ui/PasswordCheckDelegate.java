// Stand-in for the host app's PasswordCheckDelegate: only the members this project calls.
package org.telegram.ui;

import org.telegram.tgnet.TLRPC;

public interface PasswordCheckDelegate {
    void onPasswordChecked(TLRPC.TL_inputCheckPasswordSRP password);
}
