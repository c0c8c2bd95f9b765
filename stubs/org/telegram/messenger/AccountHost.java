// Stand-in for the host app's AccountHost: only the members this project calls.
package org.telegram.messenger;

import java.util.ArrayList;

import org.telegram.tgnet.TLObject;

public class AccountHost {
    public int currentAccount;

    public AccountHost(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    public MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }

    public void processResult(TLObject request, ArrayList messages, ArrayList users, ArrayList chats, ResultCallback callback, boolean notify) {
    }
}
