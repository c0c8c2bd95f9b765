// Stand-in for the host app's MessagesStorage: only the members this project calls.
package org.telegram.messenger;

import java.util.HashMap;
import java.util.Map;

public class MessagesStorage {
    /**
     * Stores nothing here, unlike the host, which saves them to its database.
     */
    public void putUsersAndChats(java.util.ArrayList<org.telegram.tgnet.TLRPC.User> users, java.util.ArrayList<org.telegram.tgnet.TLRPC.Chat> chats, boolean withTransaction, boolean useQueue) {
    }

    private static final Map<Integer, MessagesStorage> INSTANCES = new HashMap<>();

    public int currentAccount;
    public final DispatchQueue storageQueue = new DispatchQueue();

    public MessagesStorage(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    public static synchronized MessagesStorage getInstance(int num) {
        return INSTANCES.computeIfAbsent(num, MessagesStorage::new);
    }
}
