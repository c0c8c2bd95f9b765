// Stand-in for the host app's DocumentListener: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC;

public interface DocumentListener {
    void onDocument(TLRPC.Document document);
}
