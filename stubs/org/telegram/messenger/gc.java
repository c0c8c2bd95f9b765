// Stand-in for the host app's gc (ImageLocation): only the members this project calls.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class gc {
    /** getForDocument(PhotoSize, Document). */
    public static gc c(TLRPC.PhotoSize photoSize, TLRPC.Document document) {
        return null;
    }

    /** getForPhoto(PhotoSize, Photo). */
    public static gc i(TLRPC.PhotoSize photoSize, TLRPC.Photo photo) {
        return null;
    }
}
