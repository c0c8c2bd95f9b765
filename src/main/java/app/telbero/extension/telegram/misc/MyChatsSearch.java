/*
 * Restricts chat search to the user's own chats while SEARCH_ONLY_MY_CHATS is on. Hooks call the
 * entry points to skip public lookups, remove public tabs, move the selection to the downloads
 * tab, refuse hashtag searches, and prune public results from a TL_contacts_found response. The
 * filtering entry points first check on(), and with the switch off they leave the caller's value
 * unchanged; endPublicPosts skips that check. Client types are reached through the swappable
 * static fields, whose defaults are the public helpers at the end of the class.
 */
package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

import bf.l2_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;

import org.telegram.messenger.ma_2;
import org.telegram.messenger.na_2;
import org.telegram.messenger.q3_2;
import org.telegram.messenger.vp;
import org.telegram.messenger.ys;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.tm0;
import org.telegram.ui.Components.um0;

public final class MyChatsSearch {

    public interface PostsFinisher {
        void finish(Object manager, int nextRate, Object[] message);
    }

    /**
     * Each field defaults to a helper below and can be reassigned; being volatile, a new value is
     * seen by hooks on any thread.
     */
    static volatile Predicate<Object> isPublic = MyChatsSearch::publicTab;
    static volatile Predicate<Object> isDownloads = MyChatsSearch::downloadsTab;
    static volatile Function<Object, List<?>> tabsOf = MyChatsSearch::tabs;
    static volatile PostsFinisher finisher = MyChatsSearch::finishPublicPosts;
    static volatile Executor later = Utils::runOnMainThread;
    static volatile BiFunction<Object, Integer, String> lastHashtagOf = MyChatsSearch::lastHashtag;
    static volatile BiPredicate<Object, String> isOwnChat = MyChatsSearch::ownChat;
    static volatile Function<Object, ArrayList<?>[]> listsOf = MyChatsSearch::foundLists;
    static volatile ToLongFunction<Object> keyOf = MyChatsSearch::peerKey;
    static volatile PhoneMatch.Lookup lookup = MyChatsSearch::lookUp;

    private MyChatsSearch() {
    }

    /**
     * Returns true, after counting one skipped public lookup, exactly when the switch is on.
     */
    public static boolean keep() {
        if (!on()) {
            return false;
        }
        HookStatus.counted("Hide popular apps", "public search lookup skipped");
        return true;
    }

    /**
     * While the switch is on, a non-null hashtag becomes null and a skipped lookup is counted. A
     * null hashtag returns before the switch is read.
     */
    public static String sent(String hashtag) {
        if (hashtag != null && on()) {
            HookStatus.counted("Hide popular apps", "public search lookup skipped");
            return null;
        }
        return hashtag;
    }

    public static boolean phones(Object lookup, String query, boolean global, boolean chats,
                                 boolean groups, boolean channelGroups, boolean bots,
                                 long searchId, boolean supportsUsernames, int currentAccount,
                                 int folderId, long lastSearchId, Runnable onSuccess) {
        // PhoneMatch.wanted is tested first, so on() and its invocation record run only for calls
        // it accepts.
        if (!PhoneMatch.wanted(lookup, query, searchId) || !on()) {
            return false;
        }
        // The qualified name is needed because the parameter named lookup shadows the static
        // field.
        return PhoneMatch.run(MyChatsSearch.lookup, "Hide popular apps", lookup, query,
                chats, groups, channelGroups, bots, searchId,
                supportsUsernames, currentAccount, folderId, lastSearchId, onSuccess);
    }

    public static void dropPublicTabs(ArrayList<Object> tabs) {
        if (tabs == null || !on()) {
            return;
        }
        try {
            // removeIf reports whether anything was removed, so the counter moves only when a tab
            // actually went.
            if (tabs.removeIf(isPublic)) {
                HookStatus.counted("Hide popular apps", "public search tabs hidden");
            }
        } catch (Throwable failure) {
            HookStatus.threw("Hide popular apps", "public search tabs", failure);
        }
    }

    /**
     * Returns the index of the first tab that isDownloads accepts; for tabs [x, downloads, y] that
     * is 1. With the switch off, no list, no match or a failure, the given selection comes back.
     */
    public static int downloadsAt(Object tabsHolder, int selection) {
        if (!on()) {
            return selection;
        }
        try {
            List<?> tabs = tabsOf.apply(tabsHolder);
            if (tabs != null) {
                for (int i = 0; i < tabs.size(); i++) {
                    if (isDownloads.test(tabs.get(i))) {
                        return i;
                    }
                }
            }
        } catch (Throwable failure) {
            HookStatus.threw("Hide popular apps", "downloads tab", failure);
        }
        return selection;
    }

    public static boolean keepHashtag(Object manager, String query, int currentTab) {
        if (!on()) {
            return true;
        }
        try {
            // An explicit query wins, and only a null query falls back to the last hashtag stored
            // for currentTab.
            String hashtag = query != null ? query : lastHashtagOf.apply(manager, currentTab);
            if (hashtag == null || hashtag.isEmpty()) {
                return true;
            }
            // Text after the first '@' is the username, so "#news@mine" gives "mine". "#news" and
            // "#news@" give an empty name, and like any failure fall through to the counted
            // refusal below.
            int at = hashtag.indexOf('@');
            String user = at < 0 ? "" : hashtag.substring(at + 1);
            if (!user.isEmpty() && isOwnChat.test(manager, user)) {
                return true;
            }
        } catch (Throwable failure) {
            HookStatus.threw("Hide popular apps", "hashtag search", failure);
        }
        HookStatus.counted("Hide popular apps", "public search lookup skipped");
        return false;
    }

    public static void dropPublicResults(Object response) {
        if (response == null || !on()) {
            return;
        }
        try {
            // Expected order is my_results, results, users, chats. Any other length leaves the
            // response untouched.
            ArrayList<?>[] lists = listsOf.apply(response);
            if (lists == null || lists.length != 4) {
                return;
            }
            // Global results are emptied outright, and changed starts true only if that list held
            // something.
            boolean changed = lists[1] != null && !lists[1].isEmpty();
            if (changed) {
                lists[1].clear();
            }
            Set<Long> mine = new HashSet<>();
            if (lists[0] != null) {
                for (Object item : lists[0]) {
                    if (item != null) {
                        mine.add(keyOf.applyAsLong(item));
                    }
                }
            }
            // Matches the entries to remove: nulls and any user or chat whose key is absent from
            // mine. A my_results Peer with channel_id 500 keys to -500, so a Chat with id 500
            // stays while a User with id 500 goes.
            Predicate<Object> keepMine = item -> item == null || !mine.contains(keyOf.applyAsLong(item));
            // Only indexes 2 and 3 are filtered; my_results itself stays whole.
            for (int i = 2; i < 4; i++) {
                if (lists[i] != null && lists[i].removeIf(keepMine)) {
                    changed = true;
                }
            }
            if (changed) {
                HookStatus.counted("Hide popular apps", "public search results dropped");
            }
        } catch (Throwable failure) {
            HookStatus.threw("Hide popular apps", "public search results", failure);
        }
    }

    /**
     * The array is built on the calling thread, then finisher runs through later, which is
     * Utils.runOnMainThread by default. A failure in either stage is reported under the same
     * label.
     */
    public static void endPublicPosts(Object manager, int currentAccount, int nextRate) {
        try {
            Object[] message = emptyUpdate(currentAccount);
            later.execute(() -> {
                try {
                    finisher.finish(manager, nextRate, message);
                } catch (Throwable failure) {
                    HookStatus.threw("Hide popular apps", "public posts finish", failure);
                }
            });
        } catch (Throwable failure) {
            HookStatus.threw("Hide popular apps", "public posts finish", failure);
        }
    }

    public static Object[] emptyUpdate(int currentAccount) {
        // Argument array for the ys.K3 post in finishPublicPosts, with currentAccount first.
        return new Object[] {currentAccount, 0, Boolean.TRUE, 0, 0, 0};
    }

    /**
     * Every gated call records an invocation, whatever the outcome. The switch reads false until
     * settings are ready, and a failed read is reported and treated as off.
     */
    private static boolean on() {
        HookStatus.invoked("Hide popular apps");
        try {
            return Utils.settingsReady() && Settings.SEARCH_ONLY_MY_CHATS.get();
        } catch (Throwable failure) {
            HookStatus.threw("Hide popular apps", "search only my chats switch read", failure);
            return false;
        }
    }

    public static boolean downloadsTab(Object item) {
        // Matches only tm0 items whose a field is 2; the default for isDownloads.
        return item instanceof tm0 && ((tm0) item).a == 2;
    }

    public static void finishPublicPosts(Object manager, int nextRate, Object[] message) {
        // Fetches the ma_2 for nextRate, calls a() and sets f false and n true before posting. A
        // manager of another type throws ClassCastException, which endPublicPosts reports.
        na_2 session = (na_2) manager;
        ma_2 state = session.b(nextRate);
        state.a();
        state.f = false;
        state.n = true;
        ys.f(session.a).k(ys.K3, message);
    }

    public static ArrayList<?>[] foundLists(Object resolved) {
        TLRPC.TL_contacts_found found = (TLRPC.TL_contacts_found) resolved;
        return new ArrayList[] {found.my_results, found.results, found.users, found.chats};
    }

    public static String lastHashtag(Object manager, int currentTab) {
        return ((na_2) manager).b(currentTab).k;
    }

    public static void lookUp(Object contact, String query, boolean global, boolean chats,
                              boolean groups, boolean channelGroups, boolean bots, long searchId,
                              boolean supportsUsernames, int currentAccount, int folderId,
                              long lastSearchId, Runnable onSuccess) {
        ((l2_2) contact).h(query, global, chats, groups, channelGroups, bots, searchId,
                supportsUsernames, currentAccount, folderId, lastSearchId, onSuccess);
    }

    public static boolean ownChat(Object manager, String username) {
        // True for any User, or for a Chat that q3_2.r0 rejects; false for anything else, null
        // included.
        TLObject found = vp.s1(((na_2) manager).a).f2(username);
        return found instanceof TLRPC.User
                || found instanceof TLRPC.Chat
                && !q3_2.r0((TLRPC.Chat) found);
    }

    // Users keep their id; chats and channels are keyed by the negated id.
    public static long peerKey(Object peer) {
        if (peer instanceof TLRPC.User) {
            return ((TLRPC.User) peer).id;
        }
        if (peer instanceof TLRPC.Chat) {
            return -((TLRPC.Chat) peer).id;
        }
        if (peer instanceof TLRPC.Peer) {
            TLRPC.Peer p = (TLRPC.Peer) peer;
            // user_id wins, then chat_id, and otherwise channel_id is negated, so a channel Peer
            // and the Chat with the same id share a key. Any other object keys to 0.
            if (p.user_id != 0) return p.user_id;
            if (p.chat_id != 0) return -p.chat_id;
            return -p.channel_id;
        }
        return 0;
    }

    public static boolean publicTab(Object item) {
        if (!(item instanceof tm0)) {
            return false;
        }
        int kind = ((tm0) item).a;
        // True only for tm0 items whose a field is 1, 4, 5 or 6; the default for isPublic.
        return kind == 1 || kind == 4 || kind == 6 || kind == 5;
    }

    public static ArrayList<?> tabs(Object holder) {
        return (ArrayList<?>) ((um0) holder).W.b;
    }
}
