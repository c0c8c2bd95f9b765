/*
 * Dismiss callback for Android dialogs that branches on its kind code: kind 0 reads a value from
 * UiConstants and any other kind reads an array from LayoutConstants, each only when the first
 * shared flag is set.
 */
package org.telegram.ui.Components;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * Only element 0 is consulted, and only when the dialog is dismissed, so later writes by
     * whoever holds this array still count.
     */
    public final boolean[] flags;

    public DismissListener(int kind, Runnable r, boolean[] flags) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                if (flags[0]) {
                    int value = UiConstants.sharedValue;
                }
                break;
            default:
                if (flags[0]) {
                    int[] values = LayoutConstants.sharedValues;
                }
                break;
        }
    }
}
