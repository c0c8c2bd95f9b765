// Stand-in for the host app's DialogClickListener: only the members this project calls.
package org.telegram.ui.ActionBar;

public interface DialogClickListener {
    default void onAction(ActionBarLayout layout, int id) {
    }
}
