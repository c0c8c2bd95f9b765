// Stand-in for the host app's TL_stars: only the members this project calls.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class TL_stars {
    public static class StarGift extends TLObject {
        public long id;
        public String title;
        public String gift_address;
    }

    public static class TL_starGiftUnique extends StarGift {
        public int num;
        public boolean resale_ton_only;
        public TLRPC.Document document;

        public TLRPC.Document getDocument() {
            return document;
        }
    }

    public static class SavedStarGift extends TLObject {
        public StarGift gift;
        public int can_craft_at;
    }

    public static class saveStarGift extends TLObject {
        public boolean unsave;
    }

    public static class starGiftAttributeBackdrop extends TLObject {
    }

    public static class starGiftAttributePattern extends TLObject {
    }
}
