/*
 * Maps a numeric index, fixed at construction, to the static TLdeserialize of one TLRPC type, so a
 * single class can serve as Vector.TLDeserializer for thirty different element types. Every call
 * passes the stream data, id and slot through untouched and returns the decoded object as a plain
 * TLObject, leaving the caller to cast it to the type it asked for.
 */
package org.telegram.tgnet;

/**
 * Holds no state beyond the final index, so one instance can be reused for any number of calls.
 */
public final class TLObjectDeserializer implements Vector.TLDeserializer {
    // 0 - TL_factCheck
    // 1 - TL_groupCallParticipantVideoSourceGroup
    // 2 - TL_help_country
    // 3 - TL_help_countryCode
    // 4 - TL_help_peerColorOption
    // 5 - Document
    // 6 - TL_premiumSubscriptionOption
    // 7 - RecentMeUrl
    // 8 - TL_timezone
    // 9 - InputMedia
    // 10 - InputDocument
    // 11 - InputUser
    // 12 - InputSecureFile
    // 13 - TL_labeledPrice
    // 14 - JSONValue
    // 15 - TL_jsonObjectValue
    // 16 - LangPackString
    // 17 - TL_langPackLanguage
    // 18 - SecureValueType
    // 19 - TodoItem
    // 20 - MessageExtendedMedia
    // 21 - TodoCompletion
    // 22 - ReactionCount
    // 23 - MessagePeerReaction
    // 24 - MessageReactor
    // 25 - StickerSet
    // 26 - StickerSetCovered
    // 27 - TL_availableEffect
    // 28 - TL_availableReaction
    // else BotInlineResult

    public final int index;

    /**
     * index is not checked here, so a mistaken number raises no error and later decodes the stream
     * as BotInlineResult.
     */
    public TLObjectDeserializer(final int index) {
        this.index = index;
    }

    /**
     * The switch reads the field index, never the id parameter; id is only forwarded to the chosen
     * reader.
     */
    @Override
    public final TLObject deserialize(InputSerializedData data, int id, boolean slot) {
        // Callers pass bare numbers, so renumbering or reordering these cases changes which type
        // every existing caller decodes.
        switch (index) {
            case 0:
                return TLRPC.TL_factCheck.TLdeserialize(data, id, slot);
            case 1:
                return TLRPC.TL_groupCallParticipantVideoSourceGroup.TLdeserialize(data, id, slot);
            case 2:
                return TLRPC.TL_help_country.TLdeserialize(data, id, slot);
            case 3:
                return TLRPC.TL_help_countryCode.TLdeserialize(data, id, slot);
            case 4:
                return TLRPC.TL_help_peerColorOption.TLdeserialize(data, id, slot);
            // Index 5 uses the generic Document reader, unlike DocumentDeserializer, which routes
            // through TL_document's versioned readers with a stored document.
            case 5:
                return TLRPC.Document.TLdeserialize(data, id, slot);
            case 6:
                return TLRPC.TL_premiumSubscriptionOption.TLdeserialize(data, id, slot);
            case 7:
                return TLRPC.RecentMeUrl.TLdeserialize(data, id, slot);
            case 8:
                return TLRPC.TL_timezone.TLdeserialize(data, id, slot);
            case 9:
                return TLRPC.InputMedia.TLdeserialize(data, id, slot);
            case 10:
                return TLRPC.InputDocument.TLdeserialize(data, id, slot);
            case 11:
                return TLRPC.InputUser.TLdeserialize(data, id, slot);
            case 12:
                return TLRPC.InputSecureFile.TLdeserialize(data, id, slot);
            case 13:
                return TLRPC.TL_labeledPrice.TLdeserialize(data, id, slot);
            case 14:
                return TLRPC.JSONValue.TLdeserialize(data, id, slot);
            case 15:
                return TLRPC.TL_jsonObjectValue.TLdeserialize(data, id, slot);
            case 16:
                return TLRPC.LangPackString.TLdeserialize(data, id, slot);
            case 17:
                return TLRPC.TL_langPackLanguage.TLdeserialize(data, id, slot);
            case 18:
                return TLRPC.SecureValueType.TLdeserialize(data, id, slot);
            case 19:
                return TLRPC.TodoItem.TLdeserialize(data, id, slot);
            case 20:
                return TLRPC.MessageExtendedMedia.TLdeserialize(data, id, slot);
            case 21:
                return TLRPC.TodoCompletion.TLdeserialize(data, id, slot);
            case 22:
                return TLRPC.ReactionCount.TLdeserialize(data, id, slot);
            case 23:
                return TLRPC.MessagePeerReaction.TLdeserialize(data, id, slot);
            case 24:
                return TLRPC.MessageReactor.TLdeserialize(data, id, slot);
            case 25:
                return TLRPC.StickerSet.TLdeserialize(data, id, slot);
            case 26:
                return TLRPC.StickerSetCovered.TLdeserialize(data, id, slot);
            case 27:
                return TLRPC.TL_availableEffect.TLdeserialize(data, id, slot);
            case 28:
                return TLRPC.TL_availableReaction.TLdeserialize(data, id, slot);
            // Reached by every index outside 0 to 28, for example 29, 30 or -1.
            default:
                return TLRPC.BotInlineResult.TLdeserialize(data, id, slot);
        }
    }
}
