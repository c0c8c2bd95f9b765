// Stand-in for the host app's AccountStorage: only the members this project calls.
package org.telegram.messenger;

import java.util.HashMap;
import java.util.Map;

public class AccountStorage {
    private static final Map<Integer, AccountStorage> INSTANCES = new HashMap<>();

    public final int currentAccount;
    public final DispatchQueue queue = new DispatchQueue();

    public AccountStorage(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    public static synchronized AccountStorage getInstance(int num) {
        return INSTANCES.computeIfAbsent(num, AccountStorage::new);
    }
}
