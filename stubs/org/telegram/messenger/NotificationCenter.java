// Stand-in for the host app's NotificationCenter: only the members this project calls.
package org.telegram.messenger;

import java.util.HashMap;
import java.util.Map;

public class NotificationCenter {
    private static final Map<Integer, NotificationCenter> INSTANCES = new HashMap<>();
    private static NotificationCenter globalInstance;

    public int currentAccount;

    public NotificationCenter(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    public static synchronized NotificationCenter getInstance(int num) {
        return INSTANCES.computeIfAbsent(num, NotificationCenter::new);
    }

    public static NotificationCenter f(int num) {
        return getInstance(num);
    }

    public static synchronized NotificationCenter getGlobalInstance() {
        if (globalInstance == null) {
            globalInstance = new NotificationCenter(-1);
        }
        return globalInstance;
    }

    private static NotificationCenter instance;

    public static synchronized NotificationCenter getInstance() {
        if (instance == null) {
            instance = new NotificationCenter(0);
        }
        return instance;
    }

    public void postEvent(int id, Object... args) {
    }

    public void postNotification(int id, Object... args) {
    }

    /**
     * Nothing is delivered in this stub, not even to observers stored by addObserver, unlike the
     * host, which calls each observer registered for the id.
     */
    public void postNotificationName(int id, Object... args) {
    }

    public void k(int id, Object... args) {
    }

    /** The stand-in is always idle, so the runnable runs at once. */
    public void doOnIdle(Runnable runnable) {
        runnable.run();
    }

    public final Map<Integer, java.util.ArrayList<Object>> observers = new HashMap<>();

    public void addObserver(Object observer, int id) {
        observers.computeIfAbsent(id, key -> new java.util.ArrayList<>()).add(observer);
    }

    public static final int themeListUpdated = 1201;
}
