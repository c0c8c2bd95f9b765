// Stand-in for the host app's DialogsSelectionDelegate: only the members this project calls.
package org.telegram.ui;

import java.util.ArrayList;

public interface DialogsSelectionDelegate {
    boolean onDialogsSelected(DialogsSelectFragment fragment, ArrayList dids, CharSequence message, boolean param, boolean notify, int scheduleDate, int topicsFragment, SelectionExtras extras);

    default boolean canSelectExtra() {
        return false;
    }

    default boolean onExtraSelected(DialogsSelectFragment fragment) {
        return false;
    }
}
