/*
 * Selects, by an index fixed at construction, the static TLdeserialize of one of thirty TL types
 * and exposes it as a Vector.TLDeserializer. Most targets live in TLRPC; cases 7 and 17 read types
 * from TL_bots and TL_communities, which is why those two classes are imported. Each call forwards
 * the stream data, the type argument and slot unchanged and returns the result as a TLObject.
 */
package org.telegram.tgnet;

import org.telegram.tgnet.tl.TL_bots;
import org.telegram.tgnet.tl.TL_communities;

/**
 * Carries only the final index, so one instance may be shared across many calls.
 */
public final class TypeDeserializer implements Vector.TLDeserializer {
    // 0 - AttachMenuPeerType
    // 1 - TL_attachMenuBotIcon
    // 2 - TL_attachMenuBotIconColor
    // 3 - AttachMenuBot
    // 4 - User
    // 5 - RestrictionReason
    // 6 - TL_username
    // 7 - TL_bots.BotInfo
    // 8 - TL_messageRange
    // 9 - TL_channelAdminLogEvent
    // 10 - Chat
    // 11 - ChannelParticipant
    // 12 - TL_sendAsPeer
    // 13 - TL_sponsoredMessageReportOption
    // 14 - ChatParticipant
    // 15 - Reaction
    // 16 - ThemeSettings
    // 17 - TL_communities.CommunityPeer
    // 18 - TL_dcOption
    // 19 - TL_peerBlocked
    // 20 - TL_contact
    // 21 - TL_contactStatus
    // 22 - TL_importedContact
    // 23 - TL_popularContact
    // 24 - TL_sponsoredPeer
    // 25 - TL_topPeerCategoryPeers
    // 26 - DocumentAttribute
    // 27 - InputPeer
    // 28 - PhotoSize
    // else EmojiKeyword

    public final int index;

    /**
     * The constructor's type parameter becomes index; it is unrelated to the type parameter of
     * deserialize, which the switch never reads.
     */
    public TypeDeserializer(final int type) {
        index = type;
    }

    /**
     * Whatever the selected reader returns goes back to the caller unchecked.
     */
    @Override
    public final TLObject deserialize(InputSerializedData data, int type, boolean slot) {
        // Case numbers are positional and unvalidated; an index of 29, 100 or -5 falls to the
        // default and decodes EmojiKeyword, so a wrong number gives no error here.
        switch (index) {
            // Callers hold these numbers directly, so renumbering cases changes what existing
            // callers decode.
            case 0:
                return TLRPC.AttachMenuPeerType.TLdeserialize(data, type, slot);
            case 1:
                return TLRPC.TL_attachMenuBotIcon.TLdeserialize(data, type, slot);
            case 2:
                return TLRPC.TL_attachMenuBotIconColor.TLdeserialize(data, type, slot);
            case 3:
                return TLRPC.AttachMenuBot.TLdeserialize(data, type, slot);
            case 4:
                return TLRPC.User.TLdeserialize(data, type, slot);
            case 5:
                return TLRPC.RestrictionReason.TLdeserialize(data, type, slot);
            case 6:
                return TLRPC.TL_username.TLdeserialize(data, type, slot);
            case 7:
                return TL_bots.BotInfo.TLdeserialize(data, type, slot);
            case 8:
                return TLRPC.TL_messageRange.TLdeserialize(data, type, slot);
            case 9:
                return TLRPC.TL_channelAdminLogEvent.TLdeserialize(data, type, slot);
            case 10:
                return TLRPC.Chat.TLdeserialize(data, type, slot);
            case 11:
                return TLRPC.ChannelParticipant.TLdeserialize(data, type, slot);
            case 12:
                return TLRPC.TL_sendAsPeer.TLdeserialize(data, type, slot);
            case 13:
                return TLRPC.TL_sponsoredMessageReportOption.TLdeserialize(data, type, slot);
            case 14:
                return TLRPC.ChatParticipant.TLdeserialize(data, type, slot);
            case 15:
                return TLRPC.Reaction.TLdeserialize(data, type, slot);
            case 16:
                return TLRPC.ThemeSettings.TLdeserialize(data, type, slot);
            case 17:
                return TL_communities.CommunityPeer.TLdeserialize(data, type, slot);
            case 18:
                return TLRPC.TL_dcOption.TLdeserialize(data, type, slot);
            case 19:
                return TLRPC.TL_peerBlocked.TLdeserialize(data, type, slot);
            case 20:
                return TLRPC.TL_contact.TLdeserialize(data, type, slot);
            case 21:
                return TLRPC.TL_contactStatus.TLdeserialize(data, type, slot);
            case 22:
                return TLRPC.TL_importedContact.TLdeserialize(data, type, slot);
            case 23:
                return TLRPC.TL_popularContact.TLdeserialize(data, type, slot);
            case 24:
                return TLRPC.TL_sponsoredPeer.TLdeserialize(data, type, slot);
            case 25:
                return TLRPC.TL_topPeerCategoryPeers.TLdeserialize(data, type, slot);
            case 26:
                return TLRPC.DocumentAttribute.TLdeserialize(data, type, slot);
            case 27:
                return TLRPC.InputPeer.TLdeserialize(data, type, slot);
            case 28:
                return TLRPC.PhotoSize.TLdeserialize(data, type, slot);
            default:
                return TLRPC.EmojiKeyword.TLdeserialize(data, type, slot);
        }
    }
}
