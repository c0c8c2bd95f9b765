// Stand-in for the host app's TLRPCResult: only the members this project calls.
package org.telegram.messenger;

import java.util.HashMap;
import java.util.Map;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

public class TLRPCResult {
    private static final Map<Integer, TLRPCResult> INSTANCES = new HashMap<>();

    public final int currentAccount;

    public TLRPCResult(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    public static synchronized TLRPCResult getInstance(int num) {
        return INSTANCES.computeIfAbsent(num, TLRPCResult::new);
    }

    public ConnectionsManager getConnectionsManager() {
        return ConnectionsManager.getInstance(currentAccount);
    }

    /** The cached set; the stand-in caches none. */
    public TLRPC.messages_StickerSet getStickerSet(TLRPC.InputStickerSet inputStickerSet, boolean cacheOnly) {
        return null;
    }
}
