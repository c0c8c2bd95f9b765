// Stand-in for the host app's AccountHolder: only the members this project calls.
package org.telegram.messenger;

import java.util.HashMap;
import java.util.Map;

public class AccountHolder {
    private static final Map<Integer, AccountHolder> INSTANCES = new HashMap<>();

    public final int account;

    public AccountHolder(int account) {
        this.account = account;
    }

    public static synchronized AccountHolder get(int account) {
        return INSTANCES.computeIfAbsent(account, AccountHolder::new);
    }
}
