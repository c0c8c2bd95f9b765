// Stand-in for the host app's MessageHelper: only the members this project calls.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class MessageHelper {
    public static long getDialogId(TLRPC.Message message) {
        return message.dialog_id;
    }
}
