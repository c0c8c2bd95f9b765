/*
 * Adapts TL_document's static version readers to Vector.TLDeserializer: each deserialize call
 * passes the stored document with the stream, id and slot unchanged and returns whatever the
 * chosen reader returns.
 */
package org.telegram.tgnet;

public final class DocumentDeserializer implements Vector.TLDeserializer {
    // 0 - deserializeV1, else deserializeV2
    public final int kind;
    public final TLRPC.TL_document document;

    public DocumentDeserializer(TLRPC.TL_document document, final int kind) {
        this.kind = kind;
        this.document = document;
    }

    @Override
    public final TLObject deserialize(InputSerializedData data, int id, boolean slot) {
        // Negative and large kind values also reach deserializeV2.
        switch (kind) {
            case 0:
                return TLRPC.TL_document.deserializeV1(document, data, id, slot);
            default:
                return TLRPC.TL_document.deserializeV2(document, data, id, slot);
        }
    }
}
