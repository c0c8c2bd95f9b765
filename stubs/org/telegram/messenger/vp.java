// Stand-in for the host app's vp (MessagesController): only the members this project calls.
package org.telegram.messenger;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class vp {
    /** Instance. */
    public static final vp[] F8 = new vp[16];

    /** chats. */
    public final ConcurrentHashMap<Long, TLRPC.Chat> b = new ConcurrentHashMap<>();
    /** users. */
    public final ConcurrentHashMap<Long, TLRPC.User> d = new ConcurrentHashMap<>();
    /** The account's chat folders. */
    public final ArrayList<ap> dialogFilters = new ArrayList<>();
    public int currentAccount;
    /** The dialog lists by folder id. */
    public final SparseArray<ArrayList<TLRPC.Dialog>> dialogsByFolder = new SparseArray<>();
    /** The chat folders shown in the chat list's pages, as set. */
    public ap[] selectedDialogFilter;
    /** Loaded messages by id. */
    public final SparseArray<lj> dialogMessagesByIds = new SparseArray<>();

    /** getInstance. */
    public static synchronized vp s1(int num) {
        if (F8[num] == null) {
            F8[num] = new vp();
        }
        return F8[num];
    }

    /** The chat folders. */
    public ArrayList<ap> T0() {
        return dialogFilters;
    }

    /** getUserOrChat: the user, else the chat, with this user name (case ignored); null when none has it. */
    public TLObject f2(String username) {
        for (TLRPC.User user : d.values()) {
            if (username.equalsIgnoreCase(user.username)) {
                return user;
            }
        }
        for (TLRPC.Chat chat : b.values()) {
            if (username.equalsIgnoreCase(chat.username)) {
                return chat;
            }
        }
        return null;
    }

    /** getChat. */
    public TLRPC.Chat M0(Long id) {
        return id == null ? null : b.get(id);
    }

    /** getUser. */
    public TLRPC.User a2(Long id) {
        return id == null ? null : d.get(id);
    }

    /** getInputUser. */
    public TLRPC.InputUser o1(long id) {
        return null;
    }

    /** getInputUser. */
    public TLRPC.InputUser p1(TLRPC.InputPeer peer) {
        return null;
    }

    /** getInputUser. */
    public TLRPC.InputUser q1(TLRPC.User user) {
        return null;
    }

    /** deleteMessagesByPush. */
    public void c0(long dialogId, long channelId, ArrayList<Integer> ids) {
    }

    /** equals. */
    public static boolean t0(TLRPC.MessageMedia a, TLRPC.MessageMedia b) {
        return a == b;
    }
}
