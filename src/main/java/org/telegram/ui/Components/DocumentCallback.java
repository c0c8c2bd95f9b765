/*
 * Receives a document, stores it on the owning DocumentHolder and calls update(false) on the
 * holder. Both mode branches run the same steps, so the mode does not change the outcome.
 */
package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC;

public final class DocumentCallback implements DocumentListener {
    public final int mode;
    public final DocumentHolder owner;

    public DocumentCallback(DocumentHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onDocument(TLRPC.Document document) {
        switch (mode) {
            case 0: {
                owner.document = document;
                owner.update(false);
                break;
            }
            default: {
                DocumentHolder holder = this.owner;
                holder.document = document;
                holder.update(false);
                break;
            }
        }
    }
}
