/*
 * Turns a message-reactions update into ReactionAlerts.Reaction records, and gives ReactionAlerts
 * a Source for one account. of() finds the account from the object that hands in the update. The
 * Account it returns answers the current user, the clock, posting to the main thread,
 * loaded-message lookup, custom emoji text and showing the notification. reactionsOf and peerId
 * read only the update, so they need no account. Dialog and sender ids follow peerId's sign rule,
 * and show and name use that sign to tell chats from users.
 */
package app.telbero.extension.telegram.misc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.telegram.messenger.c20;
import org.telegram.messenger.lj;
import org.telegram.messenger.vp;
import org.telegram.tgnet.TLRPC;

/**
 * ReactionAlerts' way into the app: the reactions an update carries, and for one account its
 * user, its loaded messages, custom emoji and the notification.
 */
public final class ReactionAlertsBridge {

    static final String CHANNEL = "telbero_reactions";
    static final String TAG = "telbero_reaction";

    private ReactionAlertsBridge() {
    }

    /** The account of the object handing in the update, read from its currentAccount. */
    public static ReactionAlerts.Source of(Object host) {
        int account = Accounts.indexOf(host);
        // Any negative index is refused here, so every Account holds an index of zero or more.
        if (account < 0) throw new IllegalArgumentException("no account on " + host);
        return new Account(account);
    }

    /**
     * The recent reactions of a message-reactions update, in its order; empty for any other
     * update.
     */
    public static List<ReactionAlerts.Reaction> reactionsOf(Object update) {
        // Other update types get the shared immutable empty list, so callers must not add to what
        // they get back.
        if (!(update instanceof TLRPC.TL_updateMessageReactions)) return Collections.emptyList();
        TLRPC.TL_updateMessageReactions changed = (TLRPC.TL_updateMessageReactions) update;
        if (changed.reactions == null || changed.reactions.recent_reactions == null) {
            return Collections.emptyList();
        }
        // The dialog is read once from the update's peer and shared by every reaction in it. For
        // example, a channel peer with channel_id 5 gives -5.
        long dialog = peerId(changed.peer);
        List<ReactionAlerts.Reaction> found = new ArrayList<>();
        for (TLRPC.MessagePeerReaction reaction : changed.reactions.recent_reactions) {
            // Null entries are skipped, so the result can be shorter than recent_reactions.
            if (reaction == null) continue;
            // A reaction that is neither a plain nor a custom emoji still yields a Reaction, with
            // a null emoji and custom 0.
            String emoji = null;
            long custom = 0;
            if (reaction.reaction instanceof TLRPC.TL_reactionEmoji) {
                emoji = ((TLRPC.TL_reactionEmoji) reaction.reaction).emoticon;
            } else if (reaction.reaction instanceof TLRPC.TL_reactionCustomEmoji) {
                // The emoji is filled in later from the document (ReactionAlerts.named).
                custom = ((TLRPC.TL_reactionCustomEmoji) reaction.reaction).document_id;
            }
            // The message and top message ids come from the update, while the sender, date and
            // unread and my flags come from each reaction.
            found.add(new ReactionAlerts.Reaction(dialog, changed.msg_id, changed.top_msg_id,
                    peerId(reaction.peer_id), emoji, reaction.date, reaction.unread, reaction.my,
                    custom));
        }
        return found;
    }

    /** Users are positive, groups and channels negative; 0 for no peer. */
    static long peerId(@Nullable TLRPC.Peer peer) {
        // Checks user, then chat, then channel. A chat_id of 42 gives -42, and a peer with all
        // three at zero gives -0, which is 0.
        if (peer == null) return 0;
        if (peer.user_id != 0) return peer.user_id;
        if (peer.chat_id != 0) return -peer.chat_id;
        return -peer.channel_id;
    }

    /**
     * Binds one account index, which every lookup and the notification id below use.
     */
    private static final class Account implements ReactionAlerts.Source {
        final int account;

        Account(int account) {
            this.account = account;
        }

        @Override
        public long self() {
            return c20.i(account).e();
        }

        @Override
        public int now() {
            // Whole Unix seconds, the same unit as reaction.date, which show multiplies by 1000.
            return (int) (System.currentTimeMillis() / 1000);
        }

        @Override
        public void post(Runnable action) {
            Utils.runOnMainThread(action);
        }

        /** The message among those the app has loaded, or null when it has not. */
        @Override
        @Nullable
        public ReactionAlerts.Stored stored(long dialog, int messageId) {
            try {
                // The field is read from the object s1 returns for this account, and the value is
                // then used as a SparseArray keyed by message id. A value of any other kind counts
                // as not loaded.
                Object loaded = HostNames.field(vp.class, "dialogMessagesByIds").get(vp.s1(account));
                Object message = loaded instanceof SparseArray ? ((SparseArray<?>) loaded).get(messageId) : null;
                if (!(message instanceof lj)) return null;
                TLRPC.Message owner = ((lj) message).messageOwner;
                // Ids repeat across chats, so a message of another chat is no answer.
                if (owner == null || owner.dialog_id != dialog) return null;
                // Returns the message text and whether it was outgoing, for the preview.
                return new ReactionAlerts.Stored(owner.message, owner.out);
            } catch (NoSuchFieldException e) {
                // A missing field is reported to HookStatus. This and an access failure both give
                // null, so the caller treats the message as not loaded.
                HookStatus.missingMember("UnifiedPush notifications", "field", vp.class.getName(), "dialogMessagesByIds");
                return null;
            } catch (IllegalAccessException e) {
                return null;
            }
        }

        @Override
        @Nullable
        public String emojiOf(long documentId) {
            Object document = ReactionAlerts.emojiDocument(account, documentId);
            return document instanceof TLRPC.Document ? lj.U((TLRPC.Document) document) : null;
        }

        @Override
        public void show(ReactionAlerts.Reaction reaction, @Nullable String preview) throws Exception {
            Context context = Utils.getContext();
            // Without a context no string or service can be resolved, so show throws and the
            // caller gets the failure.
            if (context == null) throw new IllegalStateException("no context");
            ClassLoader loader = context.getClassLoader();
            String who = name(reaction.from);
            // An empty preview counts as none and picks the NoText/Notext string.
            boolean text = preview != null && !preview.isEmpty();
            String line;
            // A negative dialog is a group or channel, so the line also names the chat. That name
            // is an empty string when no chat or title is found.
            if (reaction.dialog < 0) {
                TLRPC.Chat chat = vp.s1(account).M0(-reaction.dialog);
                String where = chat == null || chat.title == null ? "" : chat.title;
                line = text
                        ? context.getString(HostNames.resource(loader, "string", "PushChatReactText"), who, reaction.emoji, where, preview)
                        : context.getString(HostNames.resource(loader, "string", "PushChatReactNotext"), who, reaction.emoji, where);
            } else {
                line = text
                        ? context.getString(HostNames.resource(loader, "string", "PushReactText"), who, reaction.emoji, preview)
                        : context.getString(HostNames.resource(loader, "string", "PushReactNoText"), who, reaction.emoji);
            }

            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager == null) throw new IllegalStateException("no notification manager");
            // The channel is only created when it is absent. Android keeps an existing channel's
            // settings, so a later change to its name or importance here doesn't take effect.
            if (manager.getNotificationChannel(CHANNEL) == null) {
                manager.createNotificationChannel(new NotificationChannel(
                        CHANNEL, L10n.t("Reactions"), NotificationManager.IMPORTANCE_DEFAULT));
            }
            // The date is in seconds and setWhen takes milliseconds, so 100 becomes 100000.
            Notification.Builder builder = new Notification.Builder(context, CHANNEL)
                    .setSmallIcon(HostNames.resource(loader, "drawable", "notification"))
                    .setContentTitle(who)
                    .setContentText(line)
                    .setStyle(new Notification.BigTextStyle().bigText(line))
                    .setWhen(reaction.date * 1000L)
                    .setAutoCancel(true)
                    .setCategory(Notification.CATEGORY_SOCIAL);
            // Tapping opens the app; an app without a launcher entry gets no tap target.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                // Request code 0 with FLAG_UPDATE_CURRENT means all these notifications share one
                // PendingIntent to the launch activity.
                builder.setContentIntent(PendingIntent.getActivity(context, 0, launch,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            // One notification per reacting person and message; a newer reaction replaces it.
            manager.notify(TAG, Objects.hash(account, reaction.dialog, reaction.id, reaction.from),
                    builder.build());
        }

        /**
         * A negative peer uses the chat's title when it isn't empty. Any other peer, 0 included,
         * asks HiddenChats for a name. Either way the fallback is the localized "Someone".
         */
        private String name(long peer) {
            if (peer < 0) {
                TLRPC.Chat chat = vp.s1(account).M0(-peer);
                if (chat != null && chat.title != null && !chat.title.isEmpty()) return chat.title;
            } else {
                String name = HiddenChats.telegram.peerName(account, peer);
                if (name != null) return name;
            }
            return L10n.t("Someone");
        }
    }
}
