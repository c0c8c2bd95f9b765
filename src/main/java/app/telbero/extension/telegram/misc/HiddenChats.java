package app.telbero.extension.telegram.misc;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;

import org.telegram.messenger.c20;
import org.telegram.messenger.g20;
import org.telegram.messenger.vp;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.j2_2;

/**
 * What the chat list features read from the app: the chat lists of a chat list screen and the
 * signed-in accounts. ChatSort and HiddenAccounts go through the static field below, so tests can
 * swap it.
 */
public final class HiddenChats {

    public interface Telegram {
        /** The account's chat lists by folder id, or null. */
        @Nullable
        SparseArray<?> folders(Object fragment);

        /** The chat folders the screen's pages show, or null; a page without one holds null. */
        @Nullable
        Object[] selectedFilters(Object fragment);

        /** The dialog list of one chat folder. */
        @Nullable
        Object filterDialogs(Object wrapper);

        boolean pinned(Object dialog);

        int selectedAccount();

        int accountSlots();

        /** 0 for a slot without a signed-in account. */
        long userId(int slot);

        @Nullable
        String peerName(int slot, long user);
    }

    /* package */ static Telegram telegram = new Stubs();

    private HiddenChats() {}

    /**
     * Reads the app through its own classes. Members whose runtime names the table may not know
     * are looked up by name through HostNames; a missing one throws IllegalStateException.
     */
    public static final class Stubs implements Telegram {
        private Stubs() {}

        @Override public SparseArray<?> folders(Object fragment) {
            return (SparseArray<?>) read(controller(fragment), "dialogsByFolder");
        }

        @Override public Object[] selectedFilters(Object fragment) {
            return (Object[]) read(controller(fragment), "selectedDialogFilter");
        }

        @Override public Object filterDialogs(Object wrapper) {
            return read(wrapper, "dialogs");
        }

        @Override public boolean pinned(Object dialog) {
            // A list item that is not a dialog throws here, like ChatSort.lastDate.
            return ((TLRPC.Dialog) dialog).pinned;
        }

        @Override public int selectedAccount() {
            return c20.t0;
        }

        @Override public int accountSlots() {
            try {
                return Accounts.slots(c20.class.getClassLoader());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("the number of account slots can't be read", e);
            }
        }

        @Override public long userId(int slot) {
            c20 config = c20.i(slot);
            return config != null && config.p() ? config.e() : 0;
        }

        @Override public String peerName(int slot, long user) {
            TLRPC.User peer = vp.s1(slot).a2(user);
            if (peer == null) return null;
            String name = g20.p(peer);
            if (name != null && !name.isEmpty()) return name;
            // The app gave no name: first and last name as they are, or null when both are empty.
            String first = peer.first_name == null ? "" : peer.first_name;
            String last = peer.last_name == null ? "" : peer.last_name;
            name = (first + " " + last).trim();
            return name.isEmpty() ? null : name;
        }

        // The screen's chat lists belong to the messages controller of the screen's account.
        private static vp controller(Object fragment) {
            return vp.s1(((j2_2) fragment).getCurrentAccount());
        }

        private static Object read(Object owner, String name) {
            try {
                Field field = HostNames.field(owner.getClass(), name);
                return field.get(owner);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no " + name + " on " + owner.getClass().getName(), e);
            }
        }
    }
}
