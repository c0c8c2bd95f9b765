// Stand-in for the host app's ItemSelectionDelegate: only the members this project calls.
package org.telegram.ui;

public interface ItemSelectionDelegate {
    void onItemSelected(int kind, int index, int position, SelectionTarget target);
}
