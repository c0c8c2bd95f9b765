// Stand-in for the host app's MessagesController: only the members this project calls.
package org.telegram.messenger;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.telegram.tgnet.TLRPC;

public class MessagesController {
    public org.telegram.tgnet.TLRPC.EmojiStatus emojiStatus;

    public void updateEmojiStatus(org.telegram.tgnet.TLRPC.EmojiStatus status, Object gift) {
        this.emojiStatus = status;
    }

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

    /**
     * Each user just overwrites its map entry by id in this stub, unlike the host, which merges
     * incoming users with those it already holds.
     */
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

    public final StoriesController storiesController = new StoriesController();

    public StoriesController getStoriesController() {
        return storiesController;
    }

    /**
     * Gives null here for every dialog, unlike the host, which builds an input peer for the id.
     */
    public TLRPC.InputPeer getInputPeer(long dialogId) {
        return null;
    }

    public void putChatFull(TLRPC.ChatFull info, boolean fromCache) {
    }

    public void processUpdates(TLRPC.Updates updates, boolean fromQueue) {
    }

    public String linkPrefix;

    public void saveTheme(String name, org.telegram.ui.ActionBar.ThemeInfo theme) {
    }

    public boolean checkCanOpenChat(android.os.Bundle bundle, org.telegram.ui.ActionBar.j2_2 fragment, Object message, Object progress) {
        return false;
    }

    public boolean isPaidFor(long dialogId, long peerId, boolean stars) {
        return false;
    }
}
