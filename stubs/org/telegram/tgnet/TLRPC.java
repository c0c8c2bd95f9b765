// Stand-in for the host app's TLRPC: only the members this project calls.
package org.telegram.tgnet;

public class TLRPC {
    public static class User extends TLObject {
        public boolean bot;
        public long id;
        public String first_name;
        public String last_name;
        public String phone;
    }

    public static class TL_error extends TLObject {
        public int code;
        public String text;
    }

    public static class auth_Authorization extends TLObject {
        public static auth_Authorization TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_auth_authorization extends auth_Authorization {
    }

    public static class TL_messages_readHistory extends TLObject {
    }

    public static class TL_channels_readHistory extends TLObject {
    }

    public static class TL_messages_readMessageContents extends TLObject {
    }

    public static class TL_channels_readMessageContents extends TLObject {
    }

    public static class TL_messages_readEncryptedHistory extends TLObject {
    }

    public static class TL_messages_readDiscussion extends TLObject {
    }

    public static class TL_messages_readSavedHistory extends TLObject {
    }

    public static class TL_messages_setTyping extends TLObject {
    }

    public static class TL_messages_setEncryptedTyping extends TLObject {
    }

    public static class TL_channels_joinChannel extends TLObject {
    }

    public static class TL_messages_importChatInvite extends TLObject {
    }

    public static class TL_messages_checkChatInvite extends TLObject {
    }

    public static class TL_messages_getDialogs extends TLObject {
    }

    public static class TL_messages_getHistory extends TLObject {
    }

    public static class TL_contacts_getContacts extends TLObject {
    }

    public static class TL_messages_getAllStickers extends TLObject {
    }

    public static class TL_messages_getMaskStickers extends TLObject {
    }

    public static class TL_messages_getEmojiStickers extends TLObject {
    }

    public static class TL_messages_getFeaturedStickers extends TLObject {
    }

    public static class TL_messages_getFeaturedEmojiStickers extends TLObject {
    }

    public static class TL_messages_dialogs extends TLObject {
    }

    public static class TL_messages_messages extends TLObject {
    }

    public static class TL_contacts_contacts extends TLObject {
    }

    public static class TL_messages_allStickers extends TLObject {
    }

    public static class TL_messages_featuredStickers extends TLObject {
    }

    public static class TL_auth_sendCode extends TLObject {
    }

    public static class TL_messages_sendMessage extends TLObject {
    }

    public static class Peer extends TLObject {
        public long user_id;
        public long chat_id;
        public long channel_id;
    }

    public static class TL_peerUser extends Peer {
    }

    public static class Chat extends TLObject {
        public long id;
        public String title;
    }

    public static class TL_contacts_found extends TLObject {
        public java.util.ArrayList<Peer> my_results = new java.util.ArrayList<>();
        public java.util.ArrayList<Peer> results = new java.util.ArrayList<>();
        public java.util.ArrayList<Chat> chats = new java.util.ArrayList<>();
        public java.util.ArrayList<User> users = new java.util.ArrayList<>();
    }

    public static class MessageMedia extends TLObject {
        public Document document;
        public Photo photo;
        public Photo video_cover;
    }

    public static class InputPeer extends TLObject {
    }

    public static class InputUser extends TLObject {
    }

    public static class Message extends TLObject {
        public MessageMedia media;
        public String attachPath;
        public String message;
        public boolean out;
        public long dialog_id;
    }

    public static class Document extends TLObject {
        public java.util.ArrayList<PhotoSize> thumbs = new java.util.ArrayList<>();
    }

    public static class Photo extends TLObject {
        public java.util.ArrayList<PhotoSize> sizes = new java.util.ArrayList<>();
    }

    public static class PhotoSize extends TLObject {
        public int size;
    }
    public static class Dialog extends TLObject {
        public boolean pinned;
        public int last_message_date;
    }

    public static class TL_dialogFolder extends Dialog {
    }

    public static class Update extends TLObject {
    }

    public static class TL_updateMessageReactions extends Update {
        public Peer peer;
        public int msg_id;
        public int top_msg_id;
        public MessageReactions reactions;
    }

    public static class MessageReactions extends TLObject {
        public java.util.ArrayList<MessagePeerReaction> recent_reactions = new java.util.ArrayList<>();
    }

    public static class MessagePeerReaction extends TLObject {
        public boolean unread;
        public boolean my;
        public int date;
        public Peer peer_id;
        public Reaction reaction;
    }

    public static class Reaction extends TLObject {
    }

    public static class TL_reactionEmoji extends Reaction {
        public String emoticon;
    }

    public static class TL_reactionCustomEmoji extends Reaction {
        public long document_id;
    }
}
