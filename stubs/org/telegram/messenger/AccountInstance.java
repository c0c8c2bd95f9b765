// Stand-in for the host app's AccountInstance: only the members this project calls.
package org.telegram.messenger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AccountInstance {
    private static final Map<Integer, AccountInstance> INSTANCES = new HashMap<>();

    public static final StorageQueue storageQueue = new StorageQueue();

    public final int currentAccount;

    /** The queue file saves go through: holds the tasks posted to it, in order, and runs each as it is posted. */
    public static class StorageQueue {
        public final java.util.ArrayList<Runnable> tasks = new java.util.ArrayList<>();

        public void postTask(Runnable task) {
            tasks.add(task);
            task.run();
        }
    }

    public AccountInstance(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    public static synchronized AccountInstance getInstance(int num) {
        return INSTANCES.computeIfAbsent(num, AccountInstance::new);
    }

    public final SendMessagesHelper sendMessagesHelper = new SendMessagesHelper();

    public SendMessagesHelper getSendMessagesHelper() {
        return sendMessagesHelper;
    }

    public File getFile(long id) {
        return null;
    }
}
