// Stand-in for the host app's AdminLogActivity: only the members this project calls.
package org.telegram.ui;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.messenger.AccountInstance;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarHost;

public class AdminLogActivity extends ActionBarHost {
    public final ArrayList<Object> messages = new ArrayList<>();
    public AdminLogAdapter adapter = new AdminLogAdapter();
    public final HashMap<Long, Object> messagesById = new HashMap<>();
    public final HashMap<Long, Object> messageGroups = new HashMap<>();
    public TLRPC.Chat currentChat;
    public Object chatFilter;
    public LayoutManager layoutManager = new LayoutManager();
    public final HashMap<String, Object> invitesByLink = new HashMap<>();

    public AccountInstance getAccountInstance() {
        return AccountInstance.getInstance(currentAccount);
    }

    public static int getAccount(AdminLogActivity activity) {
        return activity.currentAccount;
    }

    public void updateList() {
    }

    public static void updateEmptyState(AdminLogActivity activity) {
    }

    /** The list's layout manager. */
    public static class LayoutManager {
        public boolean skipScroll;
    }
}
