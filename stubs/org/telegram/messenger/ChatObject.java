// Stand-in for the host app's ChatObject: only the members this project calls.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class ChatObject {
    public int currentAccount;
    public TLRPC.Message messageOwner;
    public Object event;
    public int contentType;

    public ChatObject() {
    }

    public ChatObject(int currentAccount, TLRPC.Message message, boolean generateLayout, boolean checkMediaExists) {
        this.currentAccount = currentAccount;
        this.messageOwner = message;
    }

    public ChatObject(int currentAccount, Object event, Object messagesById, Object messageGroups, TLRPC.Chat chat, Object filter, boolean generateLayout) {
        this.currentAccount = currentAccount;
        this.event = event;
    }

    /** Users are positive; chats and channels negative; 0 without a peer. */
    public static long getPeerId(TLRPC.Peer peer) {
        if (peer == null) {
            return 0;
        }
        if (peer.user_id != 0) {
            return peer.user_id;
        }
        return -(peer.chat_id != 0 ? peer.chat_id : peer.channel_id);
    }

    /**
     * In this stub every chat, null included, gives false; the host app's isChannel answers
     * whether the chat is a channel.
     */
    public static boolean isChannel(TLRPC.Chat chat) {
        return false;
    }

    public int mediaType;

    public static long getMediaKey(int mediaType) {
        return 0L;
    }

    public int id;
    public TLRPC.Peer fromPeer;
    public boolean checklist;
    public boolean poll;
    public boolean publicPoll;
    public boolean invoice;

    public int getId() {
        return id;
    }

    public TLRPC.Peer getFromPeer() {
        return fromPeer;
    }

    public boolean isChecklist() {
        return checklist;
    }

    public boolean isPoll() {
        return poll;
    }

    public boolean isPublicPoll() {
        return publicPoll;
    }

    public boolean isInvoice() {
        return invoice;
    }

    /** The dialog the message belongs to: the peer id of its peer_id. */
    public static long getDialogId(TLRPC.Message message) {
        return message == null ? 0 : getPeerId(message.peer_id);
    }

    public int stableId;

    public TLRPC.Message message;
    public boolean outgoing;
    public boolean isReadOnly;
    public boolean fromBot;
    public int layoutWidth;
    public Object buttonsLayoutKey;

    public boolean isOutgoing() {
        return outgoing;
    }

    public boolean isFromBot() {
        return fromBot;
    }

    public long getDialogId() {
        return getDialogId(message);
    }

    public static long getPeerId(TLRPC.Message message) {
        return message == null ? 0 : getPeerId(message.peer_id);
    }

    public static TLRPC.MessageMedia getMessageMedia(TLRPC.Message message) {
        return message == null ? null : message.media;
    }

    public boolean hideEditMark;
    public boolean forceLayout;
    public boolean groupChat;
    public boolean avatarNeeded;
    public boolean edited;

    public boolean isGroupChat() {
        return groupChat;
    }

    public boolean needsAvatar() {
        return avatarNeeded;
    }

    public boolean isEdited() {
        return edited;
    }
}
