// Stand-in for the host app's UserConfig: only the members this project calls.
package org.telegram.messenger;

import java.util.HashMap;
import java.util.Map;

public class UserConfig {
    public static int selectedAccount;

    private static final Map<Integer, UserConfig> INSTANCES = new HashMap<>();

    public int currentAccount;
    public boolean clientActivated;
    public long clientUserId;

    public UserConfig(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    public static synchronized UserConfig getInstance(int num) {
        return INSTANCES.computeIfAbsent(num, UserConfig::new);
    }

    /**
     * A plain flag here; the host checks whether a current user is set.
     */
    public boolean isClientActivated() {
        return clientActivated;
    }

    public long getClientUserId() {
        return clientUserId;
    }

    public long getUserId() {
        return clientUserId;
    }
}
