// Stand-in for the host app's RequestFragment: only the members this project calls.
package org.telegram.ui;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarHost;

public class RequestFragment extends ActionBarHost {
    public TLRPC.TL_error error;

    public void onError(TLRPC.TL_error error) {
        this.error = error;
    }
}
