// Stand-in for the host app's MessagesController: only the members this project calls.
package org.telegram.messenger;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.telegram.tgnet.TLRPC;

public class MessagesController {
    public static int DIALOG_FILTER_FLAGS;
    private static final Map<Integer, MessagesController> INSTANCES = new HashMap<>();

    public static SharedPreferences globalMainSettings;

    public int currentAccount;
    public final AppConfig appConfig = new AppConfig();
    public final HashMap<Long, TLRPC.User> users = new HashMap<>();
    public final HashMap<Long, TLRPC.Chat> chats = new HashMap<>();

    public MessagesController(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    public static synchronized MessagesController getInstance(int num) {
        return INSTANCES.computeIfAbsent(num, MessagesController::new);
    }

    public static SharedPreferences getGlobalMainSettings() {
        return globalMainSettings;
    }

    public TLRPC.User getUser(Long id) {
        return users.get(id);
    }

    public TLRPC.Chat getChat(Long id) {
        return chats.get(id);
    }

    public void putUsers(ArrayList<TLRPC.User> list, boolean fromCache) {
        for (TLRPC.User user : list) {
            users.put(user.id, user);
        }
    }

    public void putChats(ArrayList<TLRPC.Chat> list, boolean fromCache) {
        for (TLRPC.Chat chat : list) {
            chats.put(chat.id, chat);
        }
    }

    public static SharedPreferences preferences;

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public void updateChannelPts(int pts, int ptsCount, long channelId) {
    }

    public void updatePts(int pts, int date, int ptsCount) {
    }

    public void processUpdates(TLRPC.Updates updates, boolean fromQueue) {
    }
}
