// Stand-in for the host app's EmbedStore: only the members this project calls.
package org.telegram.messenger;

import java.util.HashMap;
import java.util.Map;

public class EmbedStore {
    private static final Map<Integer, EmbedStore> INSTANCES = new HashMap<>();

    public int currentAccount;
    public final DispatchQueue queue = new DispatchQueue();

    public EmbedStore(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    public static synchronized EmbedStore getInstance(int num) {
        return INSTANCES.computeIfAbsent(num, EmbedStore::new);
    }
}
