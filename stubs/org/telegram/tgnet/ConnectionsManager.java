// Stand-in for the host app's ConnectionsManager: only the members this project calls.
package org.telegram.tgnet;

import java.util.HashMap;
import java.util.Map;

public class ConnectionsManager {
    private static final Map<Integer, ConnectionsManager> INSTANCES = new HashMap<>();

    public int currentAccount;

    public ConnectionsManager(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    public static synchronized ConnectionsManager getInstance(int num) {
        return INSTANCES.computeIfAbsent(num, ConnectionsManager::new);
    }

    public int sendRequest(TLObject object, RequestDelegate onComplete, int flags) {
        return 0;
    }

    public void checkConnection() {
    }

    public boolean pushConnectionEnabled;

    public boolean isPushConnectionEnabled() {
        return pushConnectionEnabled;
    }

    public void setPushConnectionEnabled(boolean value) {
        pushConnectionEnabled = value;
    }

    public static void native_pauseNetwork(int currentAccount) {
    }

    public static void native_resumeNetwork(int currentAccount, boolean partial) {
    }

    public static void native_setNetworkAvailable(int currentAccount, boolean value, int networkType, boolean slow) {
    }
}
