// Stand-in for the host app's ChatMessageLoader: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.messenger.ChatObject;

public class ChatMessageLoader {
    public int currentAccount;
    public ChatObject shownMessage;

    public void showMessage(ChatObject message, boolean highlight, Runnable onDone, boolean animated) {
        this.shownMessage = message;
    }
}
