/*
 * Refuses outgoing requests for accounts listed as powered off or receive-only. drop is the entry
 * point: it checks both master switches, maps the connection manager to an account index through
 * lookup, and hands blocked requests to refuse, which answers the delegate with an error and may
 * show a toast. Member lists live in settings as comma-separated strings; they are parsed on
 * demand and cached until the stored string changes. Powering an account off or on also pauses or
 * resumes the host's native network layer through reflection. reads sorts request class names into
 * reads and writes, and receive-only mode lets the reads through.
 */
package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Logger;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

public final class AccountGuard {

    private AccountGuard() {
    }

    public interface Lookup {
        int account(Object connections);
    }

    /**
     * Maps a connection manager to an account index, or a negative value when unknown. It is
     * volatile so a replacement is seen on every thread.
     */
    static volatile Lookup lookup = Accounts::indexOf;

    static final String POWERED_OFF_TEXT = "ACCOUNT_POWERED_OFF";
    static final String RECEIVE_ONLY_TEXT = "RECEIVE_ONLY";
    static final int ERROR_CODE = 400;

    private static final long TOAST_GAP_MS = 8_000;

    /**
     * Each parsed set is paired with the string it came from. A stored value that equals that
     * string reuses the set without parsing it again.
     */
    private static volatile Set<Integer> poweredOff = Collections.emptySet();
    private static volatile String parsedFrom = "";
    private static volatile Set<Integer> receiveOnly = Collections.emptySet();
    private static volatile String receiveFrom = "";
    /**
     * Guarded by the class lock in toast.
     */
    private static long lastToast;

    /**
     * Returns true when the request must not be sent. A null request, switches that are off, an
     * unknown account, or any throw all return false and let the request through.
     */
    public static boolean drop(Object connections, Object request, Object requestDelegate) {
        if (request == null) return false;

        try {
            if (!Utils.settingsReady()) return false;
            boolean off = Settings.POWER_OFF_ACCOUNTS.get();
            boolean read = Settings.RECEIVE_ONLY.get();
            if (!off && !read) return false;

            int account = lookup.account(connections);
            if (account < 0) return false;

            // Powered-off accounts are checked first and refuse even reads; receive-only accounts
            // refuse only writes.
            if (off && poweredOff(account)) {
                return refuse(request, requestDelegate, POWERED_OFF_TEXT,
                        "account powered off", false);
            }
            if (read && receiveOnly(account)) {
                return refuse(request, requestDelegate, RECEIVE_ONLY_TEXT, "write refused", true);
            }

            return false;
        } catch (Throwable th) {
            HookStatus.threw("Disable analytics", "account guard", th);
            return false;
        }
    }

    /**
     * The is… methods also need the master switch; the isListed… methods look only at list
     * membership.
     */
    public static boolean isPoweredOff(int account) {
        return Settings.POWER_OFF_ACCOUNTS.get() && poweredOff(account);
    }

    public static boolean isReceiveOnly(int account) {
        return Settings.RECEIVE_ONLY.get() && receiveOnly(account);
    }

    public static boolean isListedOff(int account) {
        return poweredOff(account);
    }

    public static boolean isListedReceiveOnly(int account) {
        return receiveOnly(account);
    }

    /**
     * Native networking pauses only when the account is listed and the master switch is on;
     * removing the account always resumes it.
     */
    public static void setPoweredOff(int account, boolean off) {
        Settings.POWERED_OFF_ACCOUNTS.save(withMember(Settings.POWERED_OFF_ACCOUNTS.get(), account, off));
        followNative(account, off && Settings.POWER_OFF_ACCOUNTS.get());
    }

    /**
     * Only listed accounts are touched; unlisted accounts keep their network state.
     */
    public static void masterChanged(boolean on) {
        for (int account : Accounts.parse(Settings.POWERED_OFF_ACCOUNTS.get())) {
            followNative(account, on);
        }
    }

    /**
     * Pausing calls two static native methods with no receiver; resuming also calls
     * checkConnection on the instance. A failure is only logged, and any saved setting stays as
     * written.
     */
    private static void followNative(int account, boolean pausePolling) {
        Object connections = Accounts.connections(account);
        if (connections == null) return;
        try {
            Class<?> type = connections.getClass();
            if (pausePolling) {
                HostNames.method(type, "native_pauseNetwork", int.class).invoke(null, account);
                HostNames.method(type, "native_setNetworkAvailable",
                        int.class, boolean.class, int.class, boolean.class).invoke(null, account, false, 0, false);
            } else {
                HostNames.method(type, "native_resumeNetwork",
                        int.class, boolean.class).invoke(null, account, false);
                HostNames.method(type, "checkConnection").invoke(connections);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            Logger.printException(() -> "AccountGuard: the native layer wouldn't follow the power switch", e);
        }
    }

    public static void setReceiveOnly(int account, boolean on) {
        Settings.RECEIVE_ONLY_ACCOUNTS.save(withMember(Settings.RECEIVE_ONLY_ACCOUNTS.get(), account, on));
    }

    /**
     * Builds a label prefix for a signed-in user; "(Off)" takes precedence over "(Read only)".
     * Unknown users, switches that are off, or errors give an empty string.
     */
    public static String mark(long user) {
        try {
            if (!Utils.settingsReady()) return "";
            boolean watched = Settings.POWER_OFF_ACCOUNTS.get();
            boolean read = Settings.RECEIVE_ONLY.get();
            if (!watched && !read) return "";

            int account = Accounts.ofUser(user);
            if (account < 0) return "";

            if (isPoweredOff(account)) return L10n.t("(Off)") + " ";
            if (isReceiveOnly(account)) return L10n.t("(Read only)") + " ";
            return "";
        } catch (Throwable th) {
            HookStatus.threw("Disable analytics", "account mark", th);
            return "";
        }
    }

    /**
     * Result is sorted with duplicates collapsed; for example, stored "3,1" with account 2 on
     * gives "1,2,3". Unparsable or out-of-range pieces are dropped.
     */
    public static String withMember(String stored, int account, boolean on) {
        Set<Integer> members = new TreeSet<>(Accounts.parse(stored));
        if (on) members.add(account);
        else members.remove(account);
        return Accounts.join(members);
    }

    private static boolean poweredOff(int account) {
        String stored = Settings.POWERED_OFF_ACCOUNTS.get();
        if (!stored.equals(parsedFrom)) {
            poweredOff = Accounts.parse(stored);
            parsedFrom = stored;
        }
        return poweredOff.contains(account);
    }

    private static boolean receiveOnly(int account) {
        String stored = Settings.RECEIVE_ONLY_ACCOUNTS.get();
        if (!stored.equals(receiveFrom)) {
            receiveOnly = Accounts.parse(stored);
            receiveFrom = stored;
        }
        return receiveOnly.contains(account);
    }

    /**
     * Returns false only for a read in receive-only mode. Answering the delegate gives the caller
     * an error, and reads are refused without a toast.
     */
    private static boolean refuse(Object request, Object requestDelegate, String errorText,
                                  String counted, boolean readAlone) {
        boolean reading = reads(request.getClass().getName());
        if (readAlone && reading) return false;

        HookStatus.invoked("Disable analytics");
        HookStatus.counted("Disable analytics", counted);
        if (requestDelegate != null) answer(requestDelegate, errorText);
        if (!reading) toast(errorText);
        return true;
    }

    private static void answer(Object requestDelegate, String errorText) {
        try {
            // A false result is recorded as the delegate's run method being missing.
            if (!RequestAnswers.error(requestDelegate, ERROR_CODE, errorText)) {
                HookStatus.missingMember(
                        "Disable analytics", "method", requestDelegate.getClass().getName(), "run");
            }
        } catch (Throwable th) {
            HookStatus.threw("Disable analytics", "account guard answer", th);
        }
    }

    /**
     * The check and update happen under one lock, so refusals within 8 seconds of each other show
     * at most one toast.
     */
    private static void toast(String errorText) {
        long now = System.currentTimeMillis();
        synchronized (AccountGuard.class) {
            if (now - lastToast < TOAST_GAP_MS) return;
            lastToast = now;
        }
        try {
            String message = POWERED_OFF_TEXT.equals(errorText)
                    ? L10n.t("This account is powered off.") : L10n.t("Receive only mode is on.");
            Utils.showToastShort(message);
        } catch (Throwable th) {
            HookStatus.threw("Disable analytics", "account guard toast", th);
        }
    }

    /**
     * Sorts a request class name into read or write. For example, "….TLRPC$TL_messages_getHistory"
     * has owner "TLRPC" and name "messages_getHistory", which gives namespace "messages" and verb
     * "getHistory", a read. With owner "TL_account" and name "TL_updateProfile", the namespace is
     * "account" and the verb "updateProfile", a write.
     */
    public static boolean reads(String requestClass) {
        int cut = requestClass.lastIndexOf('$');
        String owner = cut < 0 ? "" : requestClass.substring(requestClass.lastIndexOf('.', cut) + 1, cut);
        String name = requestClass.substring((cut < 0 ? requestClass.lastIndexOf('.') : cut) + 1);
        if (name.startsWith("TL_")) name = name.substring(3);

        String namespace;
        String verb;
        int underscore = name.indexOf('_');
        // An owner that is not a TL_ class supplies no namespace, so the namespace comes from the
        // name's prefix.
        if (!owner.startsWith("TL_") || owner.length() <= 3) {
            if (underscore <= 0) return true; // no namespace prefix
            namespace = name.substring(0, underscore);
            verb = name.substring(underscore + 1);
        } else {
            namespace = owner.substring(3);
            // A TL_ owner supplies the namespace; the name may repeat it as a prefix, which is
            // then stripped.
            if (underscore > 0 && name.startsWith(namespace + "_")) {
                verb = name.substring(underscore + 1);
            } else {
                verb = name;
            }
        }

        // These namespaces always pass as reads; elsewhere the verb decides.
        switch (namespace) {
            case "help":
            case "auth":
            case "langpack":
            case "updates":
            case "ping":
                return true;
            default:
        }
        return verb.startsWith("get")
                || verb.startsWith("search")
                || verb.startsWith("check")
                || verb.startsWith("resolve")
                || verb.startsWith("read")
                || verb.startsWith("received")
                || verb.startsWith("registerDevice")
                || verb.startsWith("invoke")
                || verb.startsWith("initConnection");
    }
}
