/*
 * Decides, for each Telegram account config, whether it counts as activated, reporting an account
 * as not activated when its user ID is in a stored hidden set and it is not the selected account.
 * The hidden set lives in private SharedPreferences as decimal strings: hide() writes it, and
 * hidden() reads it back as longs. accounts(), leavesOne() and summary() let a caller list
 * signed-in slots, check that at least one account stays visible, and describe the current choice.
 * All Telegram access goes through the swappable telegram field, whose default Stubs delegate slot
 * queries to HiddenChats.telegram.
 */
package app.telbero.extension.telegram.misc;

import android.content.Context;
import android.content.SharedPreferences;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.PatchFamily;
import app.telbero.extension.telegram.settings.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.telegram.messenger.c20;

/**
 * Accounts the user chose to hide. A hidden account is reported as not
 * activated, so it is left out of account lists, unless it is the account
 * currently selected.
 */
public final class HiddenAccounts {

    /**
     * Reason passed to HookStatus.counted each time activated() reports a hidden account as not
     * activated.
     */
    static final String LEFT_OUT = "account left out of an account list";

    /**
     * Seam over the Telegram client: the config-based methods take the opaque config object that
     * activated() receives, and the slot-based methods take a slot index in 0 to accountSlots() -
     * 1.
     */
    public interface Telegram {
        boolean activated(Object config);

        long userOf(Object config);

        int selectedAccount();

        int accountSlots();

        /** 0 for a slot without a signed-in account. */
        long userId(int slot);

        String peerName(int slot, long user);
    }

    /* package */ static Telegram telegram = new Stubs();

    /**
     * Preference file name and key; the stored value is a string set of user IDs.
     */
    private static final String PREFS = "telbero_hidden_accounts";
    private static final String KEY = "users";

    /* package */ static Function<Context, SharedPreferences> store =
            context -> context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);

    private HiddenAccounts() {}

    /**
     * Needs settings loaded, the user toggle on and the capability installed; any exception is
     * reported and treated as unavailable.
     */
    public static boolean available() {
        try {
            return Utils.settingsReady()
                    && Settings.HIDE_ACCOUNTS.get()
                    && PatchFamily.Capability.HIDDEN_ACCOUNTS.installed();
        } catch (Throwable t) {
            HookStatus.threw("Hide folder tab counters", "hidden accounts", t);
            return false;
        }
    }

    /**
     * Whether the account is activated, reporting a hidden account that is
     * not the selected one as not activated.
     */
    public static boolean activated(Object config) {
        // A config that is already inactive is returned unchanged without reading preferences, so
        // hiding can only turn accounts off.
        boolean active = telegram.activated(config);
        if (!active) return false;
        try {
            if (!available()) return true;
            long user = telegram.userOf(config);
            // A zero user ID means no signed-in user, so the account is left alone.
            if (user == 0) return true;
            // Example: with hidden {42} and the selected slot's user 42, account 42 stays
            // activated; if slot 0 with user 7 is selected instead, 42 is reported as not
            // activated.
            if (hidden().contains(user) && user != telegram.userId(telegram.selectedAccount())) {
                HookStatus.counted("Hide folder tab counters", LEFT_OUT);
                return false;
            }
            return true;
        } catch (Throwable t) {
            HookStatus.threw("Hide folder tab counters", "hidden accounts", t);
            // On any failure the account is shown, keeping the client's own answer.
            return true;
        }
    }

    public static Set<Long> hidden() {
        Context ctx = Utils.getContext();
        if (ctx == null) return Collections.emptySet();
        // A missing context or missing key yields an empty set, so nothing is hidden.
        Set<String> raw = store.apply(ctx).getStringSet(KEY, null);
        if (raw == null) return Collections.emptySet();
        Set<Long> out = new HashSet<>();
        for (String s : raw) {
            // Entries that are not valid longs are skipped instead of failing the whole read.
            try { out.add(Long.parseLong(s)); } catch (NumberFormatException ignored) {}
        }
        return Collections.unmodifiableSet(out);
    }

    /** Every signed-in account slot. */
    public static List<Account> accounts() {
        try {
            List<Account> out = new ArrayList<>();
            // accountSlots() is called again on each pass; slots whose user ID is 0 are skipped.
            for (int slot = 0; slot < telegram.accountSlots(); slot++) {
                long user = telegram.userId(slot);
                if (user == 0) continue;
                // falls back to the slot number when there is no name
                String name = telegram.peerName(slot, user);
                if (name == null || name.isEmpty()) {
                    // Slot 0 becomes "Account 1", because the label counts from 1.
                    name = L10n.f("Account %1$s", String.valueOf(slot + 1));
                }
                out.add(new Account(slot, user, name));
            }
            return out;
        } catch (Throwable t) {
            HookStatus.threw("Hide folder tab counters", "hidden accounts", t);
            // Returns null on failure rather than a partial list; summary() treats null as no
            // accounts.
            return null;
        }
    }

    /** Whether at least one of the accounts is not in the hidden set. */
    public static boolean leavesOne(List<Account> accounts, Set<Long> hidden) {
        // An empty account list returns false, so a caller treats it as hiding everything.
        for (Account a : accounts) if (!hidden.contains(a.user)) return true;
        return false;
    }

    /** Stores the hidden users; an empty set removes the entry. */
    public static boolean hide(Set<Long> users) {
        Context ctx = Utils.getContext();
        if (ctx == null) return false;
        SharedPreferences.Editor e = store.apply(ctx).edit();
        // Removing the key makes hidden() return an empty set later, the same as never having
        // stored anything.
        if (users.isEmpty()) e.remove(KEY); else {
            Set<String> out = new LinkedHashSet<>();
            for (long user : users) out.add(String.valueOf(user));
            e.putStringSet(KEY, out);
        }
        // commit() writes synchronously and returns whether the write succeeded.
        return e.commit();
    }

    /** The names of the given accounts that are hidden, comma-separated. */
    public static String summary(List<Account> accounts) {
        Set<Long> hidden = hidden();
        List<String> names = new ArrayList<>();
        if (accounts != null) for (Account a : accounts) {
            if (hidden.contains(a.user)) names.add(a.name);
        }
        // Names appear in the order of the given list, not the order of the stored set.
        return names.isEmpty() ? L10n.t("No accounts hidden yet.") : String.join(", ", names);
    }

    public static boolean isActive(Object config) {
        // Casts to c20, so a config of any other type throws ClassCastException, which activated()
        // catches only after this call.
        return ((c20) config).p();
    }

    public static long userIdOf(Object config) {
        return ((c20) config).e();
    }

    /**
     * Default Telegram: config reads go through isActive and userIdOf, and slot queries are
     * forwarded to HiddenChats.telegram.
     */
    public static final class Stubs implements Telegram {
        private Stubs() {}

        @Override public boolean activated(Object config) { return HiddenAccounts.isActive(config); }
        @Override public long userOf(Object config) { return HiddenAccounts.userIdOf(config); }
        @Override public int selectedAccount() { return HiddenChats.telegram.selectedAccount(); }
        @Override public int accountSlots() { return HiddenChats.telegram.accountSlots(); }
        @Override public long userId(int slot) { return HiddenChats.telegram.userId(slot); }
        @Override public String peerName(int slot, long user) {
            return HiddenChats.telegram.peerName(slot, user);
        }
    }

    /**
     * Immutable snapshot of one signed-in slot, with the display name chosen in accounts().
     */
    public static final class Account {
        public final int slot;
        public final long user;
        public final String name;
        public Account(int slot, long user, String name) {
            this.slot = slot;
            this.user = user;
            this.name = name;
        }
    }
}
