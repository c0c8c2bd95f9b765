/*
 * Reads the host app's account state through reflection. The per-account config class is probed
 * for slots 0 to MAX−1 to list signed-in accounts, find the selected one, or match a user id. The
 * connection manager's currentAccount field maps a manager instance to its slot. parse and join
 * convert between the comma-separated settings strings and sets of indices. Reflection failures
 * are logged and turned into -1, null, or an empty or partial result.
 */
package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.Logger;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Accounts {

    private Accounts() {
    }

    /**
     * Upper bound, not included, on account indices: parse drops values outside 0 to 15, and each
     * slot loop probes 16 slots.
     */
    static final int MAX = 16;

    public static final class Entry {
        public final int index;
        public final String name;

        public Entry(int index, String name) {
            this.index = index;
            this.name = name;
        }
    }

    private static final String USER_CONFIG = "org.telegram.messenger.UserConfig";
    private static final String CONNECTIONS = "org.telegram.tgnet.ConnectionsManager";
    /**
     * The cached field is replaced when a connections object of a class that does not declare it
     * is seen.
     */
    private static volatile Field currentAccount;

    /**
     * Walks up the class hierarchy to the first class that declares currentAccount. A null
     * argument throws inside the try and gives -1.
     */
    public static int indexOf(Object connections) {
        try {
            Field field = currentAccount;
            if (field == null || !field.getDeclaringClass().isInstance(connections)) {
                field = null;
                for (Class<?> type = connections.getClass(); type != null && field == null; type = type.getSuperclass()) {
                    try {
                        field = HostNames.declaredField(type, "currentAccount");
                    } catch (NoSuchFieldException ignored) {
                    }
                }
                if (field != null) {
                    field.setAccessible(true);
                    currentAccount = field;
                }
            }
            return field == null ? -1 : field.getInt(connections);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Logger.printException(() -> "Accounts: the connection manager's account can't be read", e);
            return -1;
        }
    }

    /**
     * Prefers the static MAX_ACCOUNT_COUNT. If that field is absent, it uses the length of the
     * static Instance array. The class is loaded without being initialised, and lookup failures
     * reach the caller.
     */
    public static int slots(ClassLoader loader) throws ReflectiveOperationException {
        Class<?> userConfig = Class.forName("org.telegram.messenger.c20", false, loader);
        try {
            return HostNames.field(userConfig, "MAX_ACCOUNT_COUNT").getInt(null);
        } catch (NoSuchFieldException e) {
            Field instances = HostNames.declaredField(userConfig, "Instance");
            instances.setAccessible(true);
            return Array.getLength(instances.get(null));
        }
    }

    /**
     * Lists active slots in index order. A failure partway through returns the entries collected
     * so far.
     */
    public static List<Entry> signedIn() {
        List<Entry> result = new ArrayList<>();
        try {
            Class<?> userConfig = Class.forName("org.telegram.messenger.c20");
            Method getInstance = HostNames.method(userConfig, "getInstance", int.class);
            Method isActive = HostNames.method(userConfig, "isClientActivated");
            Method getCurrentUser = HostNames.method(userConfig, "getCurrentUser");
            for (int i = 0; i < MAX; i++) {
                Object config = getInstance.invoke(null, i);
                if (config == null || !Boolean.TRUE.equals(isActive.invoke(config))) continue;
                result.add(new Entry(i, nameOf(getCurrentUser.invoke(config), i)));
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            Logger.printException(() -> "Accounts: the signed-in accounts can't be listed", e);
        }
        return result;
    }

    public static int selected() {
        try {
            Field selected = HostNames.field(Class.forName("org.telegram.messenger.c20"), "selectedAccount");
            return selected.getInt(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Logger.printException(() -> "Accounts: the selected account can't be read", e);
            return -1;
        }
    }

    /**
     * User id 0 counts as no user. The first active slot whose client id matches is returned.
     */
    public static int ofUser(long user) {
        if (user == 0) return -1;
        try {
            Class<?> userConfig = Class.forName("org.telegram.messenger.c20");
            Method getInstance = HostNames.method(userConfig, "getInstance", int.class);
            Method getClientUserId = HostNames.method(userConfig, "getClientUserId");
            Method isActive = HostNames.method(userConfig, "isClientActivated");
            for (int i = 0; i < MAX; i++) {
                Object config = getInstance.invoke(null, i);
                if (config == null || !Boolean.TRUE.equals(isActive.invoke(config))) continue;
                if (((Long) getClientUserId.invoke(config)) == user) return i;
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            Logger.printException(() -> "Accounts: the account for a user can't be found", e);
        }
        return -1;
    }

    private static String nameOf(Object user, int index) {
        String name = "";
        if (user != null) {
            try {
                String first = (String) HostNames.field(user.getClass(), "first_name").get(user);
                String last = (String) HostNames.field(user.getClass(), "last_name").get(user);
                name = ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
            } catch (ReflectiveOperationException | RuntimeException e) {
                Logger.printException(() -> "Accounts: an account's name can't be read", e);
            }
        }
        // A blank name falls back to a 1-based label; for example, slot 0 becomes "#1".
        return name.isEmpty() ? "#" + (index + 1) : name;
    }

    /**
     * Null when the manager can't be reached; followNative skips such accounts.
     */
    public static Object connections(int index) {
        try {
            return HostNames.method(Class.forName(CONNECTIONS), "getInstance", int.class).invoke(null, index);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Logger.printException(() -> "Accounts: the connection manager can't be reached", e);
            return null;
        }
    }

    /**
     * Keeps first-appearance order; for example, " 2, x,17,2" gives {2}, because "x" fails to
     * parse, 17 is out of range and the second 2 is a duplicate.
     */
    public static Set<Integer> parse(String text) {
        if (text == null || text.isEmpty()) return Collections.emptySet();
        Set<Integer> accounts = new LinkedHashSet<>();
        for (String piece : text.split(",")) {
            try {
                int account = Integer.parseInt(piece.trim());
                if (account >= 0 && account < MAX) accounts.add(account);
            } catch (NumberFormatException ignored) {
            }
        }
        return accounts;
    }

    /**
     * No spaces between entries, following the set's iteration order; an empty set gives "".
     */
    public static String join(Set<Integer> accounts) {
        StringBuilder text = new StringBuilder();
        for (int account : accounts) {
            text.append(text.length() == 0 ? "" : ",").append(account);
        }
        return text.toString();
    }
}
