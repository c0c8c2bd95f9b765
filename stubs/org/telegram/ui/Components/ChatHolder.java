// Stand-in for the host app's ChatHolder: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC;

public class ChatHolder {
    public TLRPC.Chat chat;

    public TLRPC.Chat getChat() {
        return chat;
    }
}
