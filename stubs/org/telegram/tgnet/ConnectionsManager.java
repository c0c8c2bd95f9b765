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

    /**
     * Sends nothing, returns 0 and never calls onComplete, unlike the host app's manager, which
     * queues the request and later passes the response or error to it.
     */
    public int sendRequest(TLObject object, RequestDelegate onComplete, int flags) {
        return 0;
    }

    public int sendRequest(TLObject object, RequestDelegate onComplete) {
        return sendRequest(object, onComplete, 0);
    }

    public int currentTime;

    public int getCurrentTime() {
        return currentTime;
    }

    public static void notifyConnectionState(ConnectionsManager manager, boolean state) {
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

    /** The accounts whose network is paused. */
    public static final java.util.Set<Integer> pausedNetworks = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /**
     * Only records the account in pausedNetworks, and resume removes it; the host app's methods
     * are native and pause or resume the account's connections.
     */
    public static void native_pauseNetwork(int currentAccount) {
        pausedNetworks.add(currentAccount);
    }

    public static void native_resumeNetwork(int currentAccount, boolean partial) {
        pausedNetworks.remove(currentAccount);
    }

    public static void native_setNetworkAvailable(int currentAccount, boolean value, int networkType, boolean slow) {
    }

    public static void processUpdates(int currentAccount, TLRPC.Updates updates) {
    }

    public static void notifyFailure(int mode, long id, int currentAccount, String payload, Exception e) {
    }

    public static void notifySuccess(int mode, long id, int currentAccount, String payload, com.google.android.play.core.integrity.IntegrityTokenResponse response) {
    }

    public static class GoogleDnsLoadTask extends android.os.AsyncTask<Void, Void, NativeByteBuffer> {
        @Override
        protected NativeByteBuffer doInBackground(Void... voids) {
            return null;
        }

        public static int compare(String a, String b) {
            return a.compareTo(b);
        }

        public static void onDnsResult(GoogleDnsLoadTask task, NativeByteBuffer result) {
        }
    }

    public static class MozillaDnsLoadTask extends android.os.AsyncTask<Void, Void, NativeByteBuffer> {
        @Override
        protected NativeByteBuffer doInBackground(Void... voids) {
            return null;
        }

        public static int compare(String a, String b) {
            return a.compareTo(b);
        }

        public static void onDnsResult(MozillaDnsLoadTask task, NativeByteBuffer result) {
        }
    }

    public void cancelRequest(int requestId, boolean notifyServer) {
    }
}
