/*
 * Handles the delete key in two chip-style pickers. Pressing delete in an empty search field
 * removes the chip taken by ListUtils.getFromEnd(1, ...) from selectedSpans, then refreshes the
 * hint and list. Type 0 serves ContactsPickerActivity; any other type serves UsersSelectActivity,
 * which also clears the filter bit tied to a placeholder chip. Emptiness is sampled on ACTION_DOWN
 * and acted on at ACTION_UP, so the key-down and key-up calls must arrive in that order.
 */
package org.telegram.ui;

import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;

import org.telegram.messenger.MessagesController;
import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.Components.SelectedItemSpan;

import util.ListUtils;

public final class BackspaceKeyListener implements View.OnKeyListener {

    public final int type;
    public final ActionBarHost target;

    public BackspaceKeyListener(int i, ActionBarHost host) {
        this.type = i;
        this.target = host;
    }

    // Whether the search field was empty when the delete key went down
    public boolean emptyOnDown;

    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (type) {
            case 0:
                ContactsPickerActivity pickerActivity = (ContactsPickerActivity) target;
                if (keyCode != KeyEvent.KEYCODE_DEL) {
                    return false;
                }

                // Emptiness is read on key down, before the editor deletes anything. With "a" in
                // the field, down sees length 1, so the up that empties the field does not also
                // remove a chip. Returning false lets the editor still handle the key.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    emptyOnDown = pickerActivity.searchLayout.editText.length() == 0;
                    return false;
                } else if (event.getAction() == KeyEvent.ACTION_UP && emptyOnDown && !pickerActivity.selectedSpans.isEmpty()) {
                    // The span is removed through spansContainer; nothing here removes it from
                    // selectedSpans directly.
                    pickerActivity.spansContainer.removeSpan((SelectedItemSpan) ListUtils.getFromEnd(1, pickerActivity.selectedSpans));
                    pickerActivity.updateHint();
                    pickerActivity.updateList();
                } else {
                    return false;
                }
                // Returning true consumes the key-up once a chip has been removed.
                return true;
            default:
                UsersSelectActivity usersSelectActivity = (UsersSelectActivity) target;
                ArrayList items = usersSelectActivity.selectedSpans;
                if (keyCode != KeyEvent.KEYCODE_DEL) {
                    return false;
                }

                // Same down/up sampling as the contacts branch, read from this activity's own
                // editText.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    emptyOnDown = usersSelectActivity.editText.length() == 0;
                    return false;
                } else if (event.getAction() == KeyEvent.ACTION_UP && emptyOnDown && !items.isEmpty()) {
                    SelectedItemSpan info = (SelectedItemSpan) ListUtils.getFromEnd(1, items);
                    usersSelectActivity.spansContainer.removeSpan(info);
                    // Special placeholder uids map to single bits of the filter flags
                    if (usersSelectActivity.type == 2) {
                        if (info.getUid() == -9223372036854775800L) {
                            // Each mask is the complement of one bit: -2 is ~1, so flags 0b0111
                            // become 0b0110. -3, -5 and -9 clear the bits of value 2, 4 and 8 in
                            // the same way.
                            usersSelectActivity.filterFlags &= -2;
                        } else if (info.getUid() == -9223372036854775799L) {
                            usersSelectActivity.filterFlags &= -3;
                        } else if (info.getUid() == Long.MIN_VALUE) {
                            usersSelectActivity.filterFlags &= -5;
                        } else if (info.getUid() == -9223372036854775807L) {
                            usersSelectActivity.filterFlags &= -9;
                        }
                    } else {
                        // Outside type 2 the uids map to different bits: Long.MIN_VALUE clears bit
                        // value 1 here but value 4 in type 2. Eight successive uids clear bit
                        // values 1 through 128.
                        if (info.getUid() == Long.MIN_VALUE) {
                            int ignored = MessagesController.DIALOG_FILTER_FLAGS;
                            usersSelectActivity.filterFlags &= -2;
                        } else if (info.getUid() == -9223372036854775807L) {
                            int ignored = MessagesController.DIALOG_FILTER_FLAGS;
                            usersSelectActivity.filterFlags &= -3;
                        } else if (info.getUid() == -9223372036854775806L) {
                            int ignored = MessagesController.DIALOG_FILTER_FLAGS;
                            usersSelectActivity.filterFlags &= -5;
                        } else if (info.getUid() == -9223372036854775805L) {
                            int ignored = MessagesController.DIALOG_FILTER_FLAGS;
                            usersSelectActivity.filterFlags &= -9;
                        } else if (info.getUid() == -9223372036854775804L) {
                            int ignored = MessagesController.DIALOG_FILTER_FLAGS;
                            // -17, -33, -65 and -129 are ~16, ~32, ~64 and ~128, and each clears
                            // only its own flag.
                            usersSelectActivity.filterFlags &= -17;
                        } else if (info.getUid() == -9223372036854775803L) {
                            int ignored = MessagesController.DIALOG_FILTER_FLAGS;
                            usersSelectActivity.filterFlags &= -33;
                        } else if (info.getUid() == -9223372036854775802L) {
                            int ignored = MessagesController.DIALOG_FILTER_FLAGS;
                            usersSelectActivity.filterFlags &= -65;
                        } else if (info.getUid() == -9223372036854775801L) {
                            int ignored = MessagesController.DIALOG_FILTER_FLAGS;
                            usersSelectActivity.filterFlags &= -129;
                        }
                    }
                } else {
                    return false;
                }
                // Only reached after a chip was removed, because every other branch has already
                // returned false.
                usersSelectActivity.updateHint();
                usersSelectActivity.updateList();
                return true;
        }
    }
}
