// Stand-in for the host app's MessageObject: only the members this project calls.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class MessageObject {
    public final int currentAccount;
    public final TLRPC.Message messageOwner;

    public MessageObject(int currentAccount, TLRPC.Message message, boolean generateLayout, boolean checkMediaExists) {
        this.currentAccount = currentAccount;
        this.messageOwner = message;
    }

    public void M5() {
    }

    public long senderId;

    public int getId() {
        return messageOwner.id;
    }
}
