// Stand-in for the host app's ChatNames: only the members this project calls.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class ChatNames {
    public static String getPublicUsername(TLRPC.Chat chat, boolean editable) {
        return chat == null ? null : chat.username;
    }
}
