/*
 * Exercises SelectBetween, which selects the messages that lie between marked ones in a chat.
 * setUp builds a chat of eight messages, marks two of them through n6, and gives the chat a menu
 * that records its items. The chat's I6 override records into picked whatever it is handed. The
 * first test drives addItem, clicked and selecting in that order. The second calls the planners
 * between and extend directly on plain arrays.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;

import android.util.SparseArray;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.lj;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.y_2;
import org.telegram.ui.em;
import org.telegram.ui.vn;

@RunWith(RobolectricTestRunner.class)
public class SelectBetweenTest {

    /**
     * Filled by the I6 override, so it lists, in order, what SelectBetween asked the chat to
     * select.
     */
    private final List<Integer> picked = new ArrayList<>();
    /**
     * Filled by the menu that withMenu installs, with the id of each item SelectBetween adds.
     */
    private final List<Integer> items = new ArrayList<>();
    private vn chat;

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        // A chat showing messages 1 to 8, where 2 and 4 are marked and 3 is a service message.
        chat = new vn() {
            @Override
            public void I6(lj message, boolean outside) {
                picked.add(message.f1());
            }
        };
        chat.D0 = new em();
        SparseArray<Object> marked = new SparseArray<>();
        for (int id = 1; id <= 8; id++) {
            lj message = new lj();
            message.id = id;
            // Message 3 gets a U of 10, and it is the one left out of the range picked between 2
            // and 5.
            message.U = id == 3 ? 10 : 0;
            chat.D0.messages.add(message);
            if (id == 2 || id == 5) {
                marked.put(id, message);
            }
        }
        // Messages 2 and 5 are the anchors, and the click in the first test picks what lies
        // between them.
        chat.n6 = new SparseArray[] {marked};
        withMenu(chat, items);
    }

    /** Gives the chat an action bar whose menu notes the id of each item added to it. */
    static vn withMenu(vn chat, List<Integer> items) {
        // Both overrides ignore their other arguments, and m hands back the same menu for any tag,
        // so every item added lands in items.
        y_2 menu = new y_2() {
            @Override
            public void h(int id, int icon, int order, String title) {
                items.add(id);
            }
        };
        chat.actionBar = new ActionBar() {
            @Override
            public y_2 m(String tag) {
                return menu;
            }
        };
        return chat;
    }

    @Test
    public void selectsBetweenThenExtendsToTheNextPick() {
        SelectBetween.addItem(chat);
        // With the switch still off, the click is not handled and ITEM comes back as given; the
        // addItem before it added nothing, since items later holds ITEM only once.
        assertEquals(SelectBetween.ITEM, SelectBetween.clicked(chat, SelectBetween.ITEM));
        Settings.SELECT_BETWEEN.saveCommitted(true);
        SelectBetween.addItem(chat);
        assertEquals(Arrays.asList(SelectBetween.ITEM), items);

        // TAKEN means the click was consumed; between anchors 2 and 5, message 3 is skipped and
        // only 4 is selected.
        assertEquals(SelectBetween.TAKEN, SelectBetween.clicked(chat, SelectBetween.ITEM));
        assertEquals(Arrays.asList(4), picked);
        // A message marked by hand past the range brings in the ones between.
        SelectBetween.selecting(chat, chat.D0.messages.get(7));
        // From anchor 5 to the newly marked message 8, the messages 6 and 7 are added; message 8
        // itself is never passed to I6.
        assertEquals(Arrays.asList(4, 6, 7), picked);
    }

    @Test
    public void rangeNeedsTwoLoadedAnchorsAndStopsAtTheCap() {
        int[] ids = {1, 2, 3, 4, 5, 6};
        boolean[] all = new boolean[6];
        Arrays.fill(all, true);
        // A single anchor is too few, and a range to 9 gives NOT_LOADED because 9 is not among
        // ids.
        assertEquals(SelectBetween.Outcome.TOO_FEW, SelectBetween.between(ids, all, set(1), 100).outcome);
        assertEquals(SelectBetween.Outcome.NOT_LOADED, SelectBetween.between(ids, all, set(1, 9), 100).outcome);
        // A cap of 4 cuts the run from 1 to 6 short: the plan reports LIMIT and picks only 1 and
        // 2.
        SelectBetween.Plan capped = SelectBetween.between(ids, all, set(1, 6), 4);
        assertEquals(SelectBetween.Outcome.LIMIT, capped.outcome);
        assertEquals(Arrays.asList(1, 2), capped.pick);
        // With anchors 2 and 5 and these limits, extend finds nothing to add.
        assertEquals(SelectBetween.Outcome.NOTHING, SelectBetween.extend(ids, all, set(2, 5), 100, 4).outcome);
    }

    private static HashSet<Integer> set(Integer... ids) {
        return new HashSet<>(Arrays.asList(ids));
    }
}
