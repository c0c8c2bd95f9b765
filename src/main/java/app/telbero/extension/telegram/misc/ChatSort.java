/*
 * Reorders a chat list fragment's dialog lists by last message date and can first drop chats the
 * account doesn't manage. sortLists gets the folder and selected-filter lists through
 * HiddenChats.telegram and passes each one to sortList, which filters and then calls sortSlots;
 * pinned dialogs and folder rows keep their slots.
 */
package app.telbero.extension.telegram.misc;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

import org.telegram.tgnet.TLRPC;

/**
 * Orders the chat lists by last message date.
 */
public final class ChatSort {

    /**
     * Holds the two dialog reads that sortList needs; Stubs forwards them to the static
     * TLRPC-based methods below.
     */
    public interface Telegram {
        int lastDate(Object dialog);

        boolean isFolder(Object dialog);
    }

    public static final class Stubs implements Telegram {
        private Stubs() {}

        @Override
        public int lastDate(Object dialog) {
            return ChatSort.lastDate(dialog);
        }

        @Override
        public boolean isFolder(Object dialog) {
            return ChatSort.isFolder(dialog);
        }
    }

    /**
     * Package-private and not final, so same-package code can swap in another Telegram
     * implementation.
     */
    static Telegram telegram = new Stubs();

    private ChatSort() {}

    static final String SORTED = "chat list ordered by date";

    /**
     * Sorts every folder list and every selected filter's dialog list, and while the side menu's
     * admin chats row is on, leaves only the chats the account manages in them.
     */
    public static void sortLists(Object fragment) {
        try {
            // Bails out if settings aren't ready, or if neither date sorting nor the admin chats
            // filter is on; either one alone is enough to proceed.
            if (!Utils.settingsReady() || !Settings.SORT_BY_DATE.get() && !AdminChats.filters()) {
                return;
            }

            boolean oldest = Settings.SORT_OLDEST_FIRST.get();
            HiddenChats.Telegram h = HiddenChats.telegram;

            SparseArray<?> folders = h.folders(fragment);
            for (int i = 0; folders != null && i < folders.size(); i++) {
                sortList(fragment, folders.valueAt(i), oldest);
            }

            Object[] filters = h.selectedFilters(fragment);
            for (int i = 0; filters != null && i < filters.length; i++) {
                Object wrapper = filters[i];

                if (wrapper != null) {
                    sortList(fragment, h.filterDialogs(wrapper), oldest);
                }
            }
            HookStatus.counted("Hide folder tab counters", SORTED);
        } catch (Throwable e) {
            HookStatus.threw("Hide folder tab counters", "chat list order", e);
        }
    }

    private static void sortList(Object fragment, @Nullable Object dialogs, boolean oldest) {
        if (!(dialogs instanceof List)) {
            return;
        }
        // Filtering runs before the sort check, so the admin filter still applies when date
        // sorting is off.
        if (AdminChats.filters()) {
            ((List<Object>) dialogs).removeIf(item -> !AdminChats.manages(fragment, item));
        }
        if (!Settings.SORT_BY_DATE.get()) {
            return;
        }

        sortSlots(
                (List<Object>) dialogs,
                oldest,
                telegram::lastDate,
                item -> HiddenChats.telegram.pinned(item) || telegram.isFolder(item));
    }

    /**
     * Sorts the list in place by date. Null slots and slots matching the
     * predicate keep their positions; only the remaining slots are reordered
     * among themselves.
     */
    public static <T> void sortSlots(
            List<T> slots,
            boolean oldest,
            ToIntFunction<T> lastDate,
            Predicate<T> pinned) {
        // Indices and items are gathered in step, so the i-th sorted item goes back into the i-th
        // recorded index.
        List<Integer> positions = new ArrayList<>();
        List<T> mine = new ArrayList<>();

        for (int i = 0; i < slots.size(); i++) {
            T slot = slots.get(i);
            if (slot != null && !pinned.test(slot)) {
                positions.add(i);
                mine.add(slot);
            }
        }

        // List.sort is stable, so dialogs with equal dates keep their prior relative order in
        // either direction.
        mine.sort(oldest
                ? Comparator.comparingInt(lastDate)
                : Comparator.comparingInt(lastDate).reversed());

        // Example, newest first: [P, a(5), null, b(9), c(7)] with P pinned gives positions 1, 3, 4
        // and sorted items b, c, a, producing [P, b, null, c, a].
        for (int i = 0; i < positions.size(); i++) {
            slots.set(positions.get(i), mine.get(i));
        }
    }

    public static boolean isFolder(Object dialog) {
        return dialog instanceof TLRPC.TL_dialogFolder;
    }

    /**
     * Precondition: dialog is a TLRPC.Dialog; otherwise the cast throws, and sortLists catches and
     * reports it.
     */
    public static int lastDate(Object dialog) {
        return ((TLRPC.Dialog) dialog).last_message_date;
    }
}
