// Stand-in for the host app's StickerDataController: only the members this project calls.
package org.telegram.messenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StickerDataController {
    public final HashMap<Long, org.telegram.tgnet.TLRPC.TL_messages_stickerSet> setsById = new HashMap<>();
    public String[] languages;

    public void putStickerSet(org.telegram.tgnet.TLRPC.TL_messages_stickerSet set, boolean notify) {
        if (set != null && set.set != null) {
            setsById.put(set.set.id, set);
        }
    }

    public void onStickerSetLoaded(org.telegram.tgnet.TLRPC.TL_messages_stickerSet set) {
    }

    public void updateLanguages(String[] languages, boolean force) {
        this.languages = languages;
    }

    private static final Map<Integer, StickerDataController> INSTANCES = new HashMap<>();

    public final HashMap<Integer, ArrayList> stickerSets = new HashMap<>();

    public static synchronized StickerDataController getInstance(int num) {
        return INSTANCES.computeIfAbsent(num, n -> new StickerDataController());
    }

    /** The sets held for the type; an empty list when none. */
    public ArrayList getStickerSets(int type) {
        return stickerSets.computeIfAbsent(type, t -> new ArrayList());
    }
}
