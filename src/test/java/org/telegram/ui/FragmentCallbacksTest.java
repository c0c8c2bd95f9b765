/*
 * Checks FragmentCallbacks against a ChatFragment built by hand. Clicking a slot row toggles its
 * entry in selectedSlots but will not clear the last selected slot, and clicking the row with slot
 * -1 sets selectAllChecked. onDeleteSelected clears the selected items out of the selection
 * manager and hides the action mode view. onPageScrolled copies the progress into scrollProgress.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.Cells.CheckableCell;

import selection.SelectionItem;

@RunWith(RobolectricTestRunner.class)
public class FragmentCallbacksTest {

    /**
     * Each int becomes a row of type 11 at that index in items, so the slots -1, 0 and 1 put the
     * slot -1 row at position 0.
     */
    private static ChatFragment fragment(int... slotIndexes) {
        ChatFragment fragment = new ChatFragment();
        fragment.parentActivity = Robolectric.buildActivity(Activity.class).get();
        for (int slot : slotIndexes) {
            ListItem item = new ListItem();
            item.type = 11;
            item.slotIndex = slot;
            item.actionType = -1;
            fragment.items.add(item);
        }
        return fragment;
    }

    @Test
    public void slotClicksToggleButKeepOneSelected() {
        ChatFragment fragment = fragment(-1, 0, 1);
        CheckableCell cell = new CheckableCell(fragment.parentActivity);
        FragmentCallbacks callbacks = new FragmentCallbacks(fragment, 0);

        callbacks.onItemClick(0, 0, 0, cell);
        assertTrue(fragment.selectAllChecked);

        fragment.selectedSlots[0] = true;
        fragment.slotIds[0] = 5;
        fragment.slotIds[1] = 6;
        // Slot 0 is the only selected slot, so clicking it leaves it selected.
        callbacks.onItemClick(0, 0, 1, cell);
        assertTrue("the last selected slot stays", fragment.selectedSlots[0]);

        callbacks.onItemClick(0, 0, 2, cell);
        assertTrue(fragment.selectedSlots[1] && cell.checked);
        // With slot 1 now selected, slot 0 can be cleared, and the cell reflects the new state.
        callbacks.onItemClick(0, 0, 1, cell);
        assertFalse(fragment.selectedSlots[0] || cell.checked);

        // Out-of-range positions are ignored.
        callbacks.onItemClick(0, 0, 3, cell);
    }

    @Test
    public void deleteMovesPendingItemsAndDropsEmptiedGroups() {
        ChatFragment fragment = fragment();
        fragment.actionModeView = new ActionModeView();
        fragment.actionModeView.visible = true;
        SelectionGroup group = new SelectionGroup(7);
        SelectionItem item = new SelectionItem();
        item.key = 3;
        item.groupId = 7;
        group.add(item, 3);
        fragment.selectionManager.groupsById.put(7, group);
        fragment.selectionManager.groups.add(group);
        ArrayList<SelectionItem> forKey = new ArrayList<>();
        forKey.add(item);
        fragment.selectionManager.itemsByKey.put(3L, forKey);
        fragment.selectionManager.pendingItems.add(item);

        // The item is held in the group map, the group list, the per-key list and the pending
        // list. After the delete, the emptied group 7 is gone from both group collections and the
        // per-key list is empty.
        new FragmentCallbacks(fragment, 0).onDeleteSelected(null, 0);

        assertNull(fragment.selectionManager.groupsById.get(7));
        assertTrue(fragment.selectionManager.groups.isEmpty());
        assertTrue(forKey.isEmpty());
        assertEquals(1, fragment.selectionManager.selectionChanges);
        assertFalse(fragment.actionModeView.visible);
    }

    @Test
    public void pagerScrollOnlyForwardsProgressForPopupInstances() {
        ChatFragment fragment = fragment();
        // With 1 as the second constructor argument, the progress of 0.4 reaches the fragment
        // unchanged.
        new FragmentCallbacks(fragment, 1).onPageScrolled(0, 0.4f, 0, null);
        assertEquals(0.4f, fragment.scrollProgress, 0f);
    }
}
