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

    private static final java.util.Map<Integer, AccountHost> INSTANCES = new java.util.HashMap<>();

    public static synchronized AccountHost getInstance(int num) {
        return INSTANCES.computeIfAbsent(num, AccountHost::new);
    }

    public final ArrayList<SendParams> sentMessages = new ArrayList<>();

    public void sendMessage(SendParams params) {
        sentMessages.add(params);
    }

    public void forwardMessages(ArrayList messages, long dialogId, boolean forwardFromMyName, boolean hideCaption, boolean notify, int scheduleDate, int topicId, Object replyTo, int video, long monoForumPeer, long suggestionParams, Object extra) {
    }
}
