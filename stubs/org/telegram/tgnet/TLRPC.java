// Stand-in for the host app's TLRPC: only the members this project calls.
package org.telegram.tgnet;

/**
 * Nested types keep only the fields this project reads, and none overrides serializeToStream, so
 * every object here writes nothing to a stream, unlike the host app's TLRPC, whose types write
 * their constructor id and parameters.
 */
public class TLRPC {
    public static class User extends TLObject {
        public String username;
        /**
         * Returns null for any constructor and ignores exception; the host app's version chooses a
         * subclass by constructor, reads its fields and throws when exception is true and the
         * constructor is unknown. Every TLdeserialize below acts as this one does.
         */
        public static User TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }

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

    /**
     * Request classes such as this have no parameters and inherit deserializeResponse, which
     * returns null here, so they carry no arguments and parse no reply; the host app's requests
     * hold their arguments and parse their result type.
     */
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

    /**
     * Has none of the dialogs, messages, chats and users lists that the host app's dialogs result
     * carries.
     */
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

    /**
     * Has no TLdeserialize, unlike the host app's Peer, which reads the id matching its
     * constructor.
     */
    public static class Peer extends TLObject {
        public long user_id;
        public long chat_id;
        public long channel_id;
    }

    public static class TL_peerUser extends Peer {
    }

    public static class Chat extends TLObject {
        public static Chat TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
        public String username;

        public long id;
        public String title;
        public boolean creator;
        public TL_chatAdminRights admin_rights;
    }

    public static class TL_contacts_found extends TLObject {
        public java.util.ArrayList<Peer> my_results = new java.util.ArrayList<>();
        public java.util.ArrayList<Peer> results = new java.util.ArrayList<>();
        public java.util.ArrayList<Chat> chats = new java.util.ArrayList<>();
        public java.util.ArrayList<User> users = new java.util.ArrayList<>();
    }

    public static class MessageMedia extends TLObject {
        public long public_data_hash;
        public Document document;
        public Photo photo;
        public Photo video_cover;

        public int flags;
    }

    public static class InputPeer extends TLObject {
        public static InputPeer TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class InputUser extends TLObject {
        public static InputUser TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    /**
     * Has no TLdeserialize and only these fields; the host app's message also has from_id, date
     * and entities, read by constructor.
     */
    public static class Message extends TLObject {
        public int id;
        public Peer peer_id;
        public MessageMedia media;
        public String attachPath;
        public String message;
        public boolean out;
        public long dialog_id;

        public boolean voiceTranscriptionRated;
        public int flags;
        public int edit_date;
        public boolean edit_hide;
        public boolean invert_media;
        public int views;
    }

    /**
     * Lacks the id, access hash, size and attributes that the host app's document reads from the
     * stream; only thumbs and mime_type exist, starting empty and null.
     */
    public static class Document extends TLObject {
        public static Document TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }

        public java.util.ArrayList<PhotoSize> thumbs = new java.util.ArrayList<>();
        public String mime_type;
    }

    public static class Photo extends TLObject {
        public java.util.ArrayList<PhotoSize> sizes = new java.util.ArrayList<>();
    }

    public static class PhotoSize extends TLObject {
        public static PhotoSize TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }

        public int size;
    }
    public static class Dialog extends TLObject {
        public long id;
        public boolean pinned;
        public int last_message_date;
    }

    public static class TL_dialogFolder extends Dialog {
    }

    /**
     * Has no TLdeserialize, so updates exist only when built in code; the host app's Update reads
     * each kind from the stream by constructor.
     */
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
        public static MessagePeerReaction TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }

        public boolean unread;
        public boolean my;
        public int date;
        public Peer peer_id;
        public Reaction reaction;
    }

    public static class Reaction extends TLObject {
        public static Reaction TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_reactionEmoji extends Reaction {
        public String emoticon;
    }

    public static class TL_reactionCustomEmoji extends Reaction {
        public long document_id;
    }

    public static class TL_messages_botWidgetQueryAnswer extends TLObject {
        public String result;
    }

    public static class messages_WidgetPublicData extends TLObject {
        public int period;
    }

    public static class TL_messages_widgetPublicData extends messages_WidgetPublicData {
        public long hash;
        public String data;
    }

    /**
     * Has no TLdeserialize and no date or seq, unlike the host app's Updates; updates starts
     * empty.
     */
    public static class Updates extends TLObject {
        public java.util.ArrayList<Update> updates = new java.util.ArrayList<>();
    }

    public static class TL_secureRequiredType extends TLObject {
    }

    public static class TL_chatInviteExported extends TLObject {
        public long admin_id;
        public String link;
    }

    public static class TL_factCheck extends TLObject {
        public static TL_factCheck TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_groupCallParticipantVideoSourceGroup extends TLObject {
        public static TL_groupCallParticipantVideoSourceGroup TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_help_country extends TLObject {
        public static TL_help_country TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_help_countryCode extends TLObject {
        public static TL_help_countryCode TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_help_peerColorOption extends TLObject {
        public static TL_help_peerColorOption TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_premiumSubscriptionOption extends TLObject {
        public static TL_premiumSubscriptionOption TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class RecentMeUrl extends TLObject {
        public static RecentMeUrl TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_timezone extends TLObject {
        public static TL_timezone TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class InputMedia extends TLObject {
        public static InputMedia TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class InputDocument extends TLObject {
        public static InputDocument TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class InputSecureFile extends TLObject {
        public static InputSecureFile TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_labeledPrice extends TLObject {
        public static TL_labeledPrice TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class JSONValue extends TLObject {
        public static JSONValue TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_jsonObjectValue extends TLObject {
        public static TL_jsonObjectValue TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class LangPackString extends TLObject {
        public static LangPackString TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_langPackLanguage extends TLObject {
        public static TL_langPackLanguage TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class SecureValueType extends TLObject {
        public static SecureValueType TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TodoItem extends TLObject {
        public static TodoItem TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class MessageExtendedMedia extends TLObject {
        public static MessageExtendedMedia TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TodoCompletion extends TLObject {
        public static TodoCompletion TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class ReactionCount extends TLObject {
        public static ReactionCount TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class MessageReactor extends TLObject {
        public static MessageReactor TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    /**
     * Keeps only these fields; the host app's set also has a hash and flags such as archived and
     * installed.
     */
    public static class StickerSet extends TLObject {
        public long id;
        public long access_hash;
        public int count;
        public static StickerSet TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }

        public boolean emojis;
        public String short_name;
        public String title;
    }

    public static class StickerSetCovered extends TLObject {
        public static StickerSetCovered TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }

        public StickerSet set;
        public java.util.ArrayList<Document> covers = new java.util.ArrayList<>();
    }

    public static class TL_availableEffect extends TLObject {
        public static TL_availableEffect TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_availableReaction extends TLObject {
        public static TL_availableReaction TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class BotInlineResult extends TLObject {
        public static BotInlineResult TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class AttachMenuPeerType extends TLObject {
        public static AttachMenuPeerType TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_attachMenuBotIcon extends TLObject {
        public static TL_attachMenuBotIcon TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_attachMenuBotIconColor extends TLObject {
        public static TL_attachMenuBotIconColor TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class AttachMenuBot extends TLObject {
        public static AttachMenuBot TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class RestrictionReason extends TLObject {
        public static RestrictionReason TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_username extends TLObject {
        public static TL_username TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_messageRange extends TLObject {
        public static TL_messageRange TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_channelAdminLogEvent extends TLObject {
        public ChannelAdminLogEventAction action;
        public int date;
        public long user_id;
        public static TL_channelAdminLogEvent TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class ChannelParticipant extends TLObject {
        public Peer peer;
        public TL_chatAdminRights admin_rights;
        public TL_chatBannedRights banned_rights;
        public String rank;

        public static ChannelParticipant TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_sendAsPeer extends TLObject {
        public static TL_sendAsPeer TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_sponsoredMessageReportOption extends TLObject {
        public static TL_sponsoredMessageReportOption TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class ChatParticipant extends TLObject {
        public long user_id;
        public static ChatParticipant TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class ThemeSettings extends TLObject {
        public static ThemeSettings TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_dcOption extends TLObject {
        public static TL_dcOption TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_peerBlocked extends TLObject {
        public static TL_peerBlocked TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_contact extends TLObject {
        public static TL_contact TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_contactStatus extends TLObject {
        public static TL_contactStatus TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_importedContact extends TLObject {
        public static TL_importedContact TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_popularContact extends TLObject {
        public static TL_popularContact TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_sponsoredPeer extends TLObject {
        public static TL_sponsoredPeer TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_topPeerCategoryPeers extends TLObject {
        public static TL_topPeerCategoryPeers TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class DocumentAttribute extends TLObject {
        public static DocumentAttribute TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class EmojiKeyword extends TLObject {
        public static EmojiKeyword TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_document extends Document {
        public static TLObject deserializeV1(TL_document document, InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }

        public static TLObject deserializeV2(TL_document document, InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_document_layer142 extends Document {
        public static TLObject deserializeV1(TL_document_layer142 document, InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }

        public static TLObject deserializeV2(TL_document_layer142 document, InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_chatAdminRights extends TLObject {
    }

    public static class TL_chatBannedRights extends TLObject {
    }

    public static class TL_theme extends TLObject {
        public String slug;
    }

    /**
     * Lacks the packs and keywords lists and the TLdeserialize that the host app's sticker set
     * result has; documents starts empty.
     */
    public static class messages_StickerSet extends TLObject {
        public StickerSet set;
        public java.util.ArrayList<Document> documents = new java.util.ArrayList<>();
    }

    public static class TL_messages_stickerSet extends messages_StickerSet {
    }

    public static class TL_premiumGiftCodeOption extends TLObject {
    }

    public static class InputGroupCall extends TLObject {
    }

    public static class TL_messageMediaVideoStream extends MessageMedia {
        public InputGroupCall call;
    }

    public static class TL_inputCheckPasswordSRP extends TLObject {
    }

    public static class TL_boolTrue extends TLObject {
    }

    public static class TL_messages_chatInviteImporters extends TLObject {
    }

    public static class UserFull extends TLObject {
    }

    public static class TL_messages_sendQuickReplyMessages extends TLObject {
    }

    public static class TL_messages_getStickers extends TLObject {
    }

    public static class TL_inputInvoiceSlug extends TLObject {
    }

    public static class TL_inputInvoiceStars extends TLObject {
    }

    public static class TL_inputStorePaymentGiftPremium extends TLObject {
    }

    public static class TL_payments_canPurchaseStore extends TLObject {
    }

    public static class TL_messageActionStarGift extends TLObject {
        public int upgrade_msg_id;
    }

    /**
     * Lacks count, pts and the other paging fields of the host app's messages result, and has no
     * TLdeserialize; all three lists start empty.
     */
    public static class messages_Messages extends TLObject {
        public java.util.ArrayList<Message> messages = new java.util.ArrayList<>();
        public java.util.ArrayList<Chat> chats = new java.util.ArrayList<>();
        public java.util.ArrayList<User> users = new java.util.ArrayList<>();
    }

    public static class TL_messageEmpty extends Message {
    }

    public static class TL_game extends TLObject {
    }

    public static class WallPaper extends TLObject {
    }

    public static class ChatFull extends TLObject {
        public long guard_bot_id;
        public boolean autotranslation;
    }

    public static class InputStickerSet extends TLObject {
        public long id;
        public long access_hash;
    }

    public static class TL_inputStickerSetID extends InputStickerSet {
    }

    public static class TL_messages_clearRecentStickers extends TLObject {
        public boolean attached;
    }

    public static class TL_messages_foundStickerSets extends TLObject {
        public java.util.ArrayList<StickerSetCovered> sets = new java.util.ArrayList<>();
    }

    public static class TL_channels_checkUsername extends TLObject {
    }

    public static class TL_messages_editMessage extends TLObject {
    }

    public static class TL_messages_getMyStickers extends TLObject {
    }

    public static class TL_messages_requestUrlAuth extends TLObject {
    }

    public static class TL_wallPaper extends WallPaper {
    }

    public static class TL_messageMediaVenue extends MessageMedia {
    }

    public static class TL_auth_resendCode extends TLObject {
    }

    public static class TL_inputInvoicePremiumAuthCode extends TLObject {
    }

    public static class TL_inputStorePaymentAuthCode extends TLObject {
    }

    public static class TL_inputPhoneContact extends TLObject {
    }

    public static class TL_contacts_importContacts extends TLObject {
    }

    public static class TL_contacts_importedContacts extends TLObject {
    }

    public static class TL_payments_validatedRequestedInfo extends TLObject {
    }

    public static class TL_dataJSON extends TLObject {
        public String data;
    }

    public static class TL_authorization extends TLObject {
    }

    public static class TL_webAuthorization extends TLObject {
    }

    public static class TL_attachMenuBot extends TLObject {
    }

    public static class WebPage extends TLObject {
    }

    public static class PollAnswer extends TLObject {
    }

    public static class TL_messageMediaInvoice extends MessageMedia {
    }
    public static class TL_channels_getParticipants extends TLObject {
    }

    public static class TL_messages_getAttachedStickers extends TLObject {
    }

    public static class TL_textWithEntities extends TLObject {
    }

    public static class TL_messages_toggleDialogFilterTags extends TLObject {
    }

    public static class TL_secureValue extends TLObject {
    }

    public static class auth_SentCodeType extends TLObject {
    }

    public static class TL_langPackString extends LangPackString {
    }

    public static class TL_auth_sentCodeTypeFirebaseSms extends auth_SentCodeType {
    }

    /**
     * Holds only type; the host app's sent code also carries the phone code hash, next type and
     * timeout.
     */
    public static class auth_SentCode extends TLObject {
        public auth_SentCodeType type;
    }

    public static class EmojiStatus extends TLObject {
    }

    public static class TL_contacts_resolvedPeer extends TLObject {
        public Peer peer;
        public java.util.ArrayList<Chat> chats = new java.util.ArrayList<>();
        public java.util.ArrayList<User> users = new java.util.ArrayList<>();
    }

    public static class ChannelAdminLogEventAction extends TLObject {
    }

    public static class TL_channelAdminLogEventActionExportedInviteDelete extends ChannelAdminLogEventAction {
        public TL_chatInviteExported invite;
    }

    public static class SearchPostsFlood extends TLObject {
        public boolean query_is_free;
    }

    public static class GroupCallParticipantVideo extends TLObject {
        public boolean paused;
    }

    /**
     * Keeps only peer, speaking and video fields; the host app's participant also holds mute
     * state, volume and audio source read from the stream.
     */
    public static class GroupCallParticipant extends TLObject {
        public Peer peer;
        public long lastSpeakTime;
        public float amplitude;
        public GroupCallParticipantVideo video;
        public GroupCallParticipantVideo presentation;
    }

}
