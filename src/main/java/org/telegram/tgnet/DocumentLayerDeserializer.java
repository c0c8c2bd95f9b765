/*
 * Adapts the static version readers of TL_document_layer142 to Vector.TLDeserializer, handing each
 * call the stored document together with the stream data, id and slot, and returning the reader's
 * result unchanged.
 */
package org.telegram.tgnet;

public final class DocumentLayerDeserializer implements Vector.TLDeserializer {
    // 0 - deserializeV1, else deserializeV2
    public final int kind;
    public final TLRPC.TL_document_layer142 document;

    public DocumentLayerDeserializer(TLRPC.TL_document_layer142 document, final int kind) {
        this.kind = kind;
        this.document = document;
    }

    @Override
    public final TLObject deserialize(InputSerializedData data, int id, boolean slot) {
        // Only kind 0 selects deserializeV1.
        switch (kind) {
            case 0:
                return TLRPC.TL_document_layer142.deserializeV1(document, data, id, slot);
            default:
                return TLRPC.TL_document_layer142.deserializeV2(document, data, id, slot);
        }
    }
}
