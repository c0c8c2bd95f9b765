/*
 * Tests BackspaceKeyListener on two screens: UsersSelectActivity with mode 1 and
 * ContactsPickerActivity with mode 0. A delete removes the last selected chip only if the field
 * was already empty at key down, and it acts on key up. For the users screen, removing a chip
 * whose id lies in the placeholder range also clears a matching bit in filterFlags.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.ui.Components.SelectedItemSpan;

@RunWith(RobolectricTestRunner.class)
public class BackspaceKeyListenerTest {
    private final KeyEvent DOWN = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
    private final KeyEvent UP = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);

    /**
     * Starts with all eight filter bits set and exactly one chip.
     */
    private static UsersSelectActivity users(int type, long uid, String text) {
        UsersSelectActivity activity = new UsersSelectActivity();
        activity.type = type;
        activity.filterFlags = 0xFF;
        activity.editText = new EditText(RuntimeEnvironment.getApplication());
        activity.editText.setText(text);
        activity.selectedSpans.add(new SelectedItemSpan(uid));
        return activity;
    }

    @Test
    public void deleteOnEmptyFieldRemovesLastChipAndItsFilterBit() {
        // The chip id sits just above Long.MIN_VALUE; in type 2, removing it clears bit 1, so 0xFF
        // becomes 0xFE.
        UsersSelectActivity activity = users(2, -9223372036854775800L, "");
        BackspaceKeyListener listener = new BackspaceKeyListener(1, activity);
        // Key down only records that the field is empty and is not consumed; key up removes the
        // chip and is consumed.
        assertFalse(listener.onKey(null, KeyEvent.KEYCODE_DEL, DOWN));
        assertTrue(listener.onKey(null, KeyEvent.KEYCODE_DEL, UP));
        assertTrue(activity.selectedSpans.isEmpty());
        assertEquals(0xFE, activity.filterFlags);

        // Outside type 2 the same placeholder range maps to other bits.
        UsersSelectActivity other = users(0, -9223372036854775803L, "");
        BackspaceKeyListener otherListener = new BackspaceKeyListener(1, other);
        otherListener.onKey(null, KeyEvent.KEYCODE_DEL, DOWN);
        otherListener.onKey(null, KeyEvent.KEYCODE_DEL, UP);
        // An id 3 higher clears bit 32 here, leaving 0xDF.
        assertEquals(0xFF & ~32, other.filterFlags);
    }

    @Test
    public void deleteThatEmptiedTheFieldKeepsTheChip() {
        UsersSelectActivity activity = users(2, -9223372036854775800L, "a");
        BackspaceKeyListener listener = new BackspaceKeyListener(1, activity);
        listener.onKey(null, KeyEvent.KEYCODE_DEL, DOWN);
        // The field held text at key down, so emptying it before key up is not enough: key up is
        // not consumed and the chip stays.
        activity.editText.setText("");
        assertFalse(listener.onKey(null, KeyEvent.KEYCODE_DEL, UP));
        assertEquals(1, activity.selectedSpans.size());

        ContactsPickerActivity picker = new ContactsPickerActivity();
        picker.searchLayout.editText = new EditText(RuntimeEnvironment.getApplication());
        picker.selectedSpans.add(new SelectedItemSpan(1));
        BackspaceKeyListener pickerListener = new BackspaceKeyListener(0, picker);
        // Keys other than delete are ignored.
        assertFalse(pickerListener.onKey(null, KeyEvent.KEYCODE_A, UP));
        pickerListener.onKey(null, KeyEvent.KEYCODE_DEL, DOWN);
        // The picker's field, reached through its search layout, starts empty, so the same down
        // and up pair removes its chip.
        assertTrue(pickerListener.onKey(null, KeyEvent.KEYCODE_DEL, UP));
        assertTrue(picker.selectedSpans.isEmpty());
    }
}
