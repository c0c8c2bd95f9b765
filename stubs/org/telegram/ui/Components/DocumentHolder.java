// Stand-in for the host app's DocumentHolder: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC;

public class DocumentHolder {
    public TLRPC.Document document;

    public void update(boolean animated) {
    }
}
