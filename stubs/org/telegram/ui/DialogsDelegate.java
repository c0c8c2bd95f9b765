// Stand-in for the host app's DialogsDelegate: only the members this project calls.
package org.telegram.ui;

import java.util.ArrayList;

public interface DialogsDelegate {
    default boolean canSelect(DialogsFragment fragment) {
        return false;
    }

    default boolean onForward(DialogsFragment fragment, ArrayList dialogs, CharSequence message, boolean notify, boolean silent, int scheduleDate, int topicId, TopicsFragment topicSelectFragment) {
        return false;
    }

    default arrays.LongKeyList getSelectedKeys() {
        return null;
    }

    default arrays.LongKeyList getCheckedKeys() {
        return null;
    }
}
