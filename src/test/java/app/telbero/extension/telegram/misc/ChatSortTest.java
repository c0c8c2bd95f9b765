/*
 * Checks that ChatSort reorders the host's chat lists by last message date when switched on.
 * sortLists takes the account from the given screen and sorts the main list of folder 0 and the
 * dialogs of each non-null entry in the selected filter array. sortSlots does the work: items the
 * predicate marks as fixed and null slots stay where they are, and the rest are sorted into the
 * remaining slots.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.ap;
import org.telegram.messenger.vp;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.wx;

@RunWith(RobolectricTestRunner.class)
public class ChatSortTest {

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        Settings.SORT_BY_DATE.saveCommitted(true);
        Settings.SORT_OLDEST_FIRST.saveCommitted(false);
    }

    private static TLRPC.Dialog dialog(int date, boolean pinned) {
        TLRPC.Dialog d = new TLRPC.Dialog();
        d.last_message_date = date;
        d.pinned = pinned;
        return d;
    }

    @Test
    public void putsChatListsNewestFirstAndKeepsPinnedAndFolders() {
        // Dates are 1, 5, 9 and 7. Newest first, the free slots 1, 3 and 4 of the main list take b
        // (9), c (7) and then a (5), while the pinned and folder entries keep slots 0 and 2.
        TLRPC.Dialog pinned = dialog(1, true), a = dialog(5, false), b = dialog(9, false), c = dialog(7, false);
        TLRPC.Dialog archive = new TLRPC.TL_dialogFolder();
        ArrayList<TLRPC.Dialog> main = new ArrayList<>(Arrays.asList(pinned, a, archive, b, c));
        vp controller = vp.s1(3);
        controller.dialogsByFolder.put(0, main);
        ap folder = new ap();
        folder.dialogs.addAll(Arrays.asList(c, a, b));
        // A null entry follows the folder, and the test passes only if sortLists gets past it.
        controller.selectedDialogFilter = new ap[] {folder, null};
        wx screen = new wx(null);
        screen.currentAccount = 3;

        ChatSort.sortLists(screen);

        assertEquals(Arrays.asList(pinned, b, archive, c, a), main);
        assertEquals(Arrays.asList(b, c, a), folder.dialogs);
    }

    @Test
    public void oldestFirstLeavesNullSlotsWhereTheyAre() {
        List<Integer> slots = new ArrayList<>(Arrays.asList(-1, 5, null, 9, 7));
        // The predicate holds -1 and null stays in slot 2. Only 5, 9 and 7 in slots 1, 3 and 4 are
        // sorted, ascending because oldest first is true.
        ChatSort.sortSlots(slots, true, Integer::intValue, s -> s < 0);
        assertEquals(Arrays.asList(-1, 5, null, 7, 9), slots);
    }

    @Test
    public void leavesListsAloneWhileOff() {
        Settings.SORT_BY_DATE.saveCommitted(false);
        ArrayList<TLRPC.Dialog> main = new ArrayList<>(Arrays.asList(dialog(1, false), dialog(2, false)));
        vp.s1(4).dialogsByFolder.put(0, main);
        List<TLRPC.Dialog> before = new ArrayList<>(main);
        wx screen = new wx(null);
        screen.currentAccount = 4;

        ChatSort.sortLists(screen);

        assertEquals(before, main);
    }
}
