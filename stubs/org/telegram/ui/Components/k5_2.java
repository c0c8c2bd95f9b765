// Stand-in for the host app's k5_2: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC;

public class k5_2 {
    /** findDocument: the stand-in keeps no documents, so null. */
    public static TLRPC.Document e(int account, long documentId) {
        return null;
    }
}
