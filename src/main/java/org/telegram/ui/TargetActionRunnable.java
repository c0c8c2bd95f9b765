/*
 * Runnable that applies one of four fixed actions to a SearchPanelFragment, chosen at
 * construction. Action 0 calls update(true), action 1 marks a search pending and refreshes the
 * views, action 2 resets the selection, and any other value marks a search pending and searches
 * again.
 */
package org.telegram.ui;

public final class TargetActionRunnable implements Runnable {
    public final int action;
    public final SearchPanelFragment target;

    public TargetActionRunnable(SearchPanelFragment fragment, int i) {
        this.action = i;
        this.target = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.target.update(true);
                return;
            case 1: {
                SearchPanelFragment target = this.target;
                target.searchPending = true;
                target.updateViews();
                return;
            }
            case 2: {
                SearchPanelFragment target = this.target;
                // Clears the selection and every pending field before the display is rebuilt from
                // them.
                target.selectedObject = null;
                target.selectedObjectInfo = null;
                target.pendingTitle = null;
                target.pendingSubtitle = null;
                target.pendingIcon = null;
                target.pendingPayload = null;
                target.pendingValue = 0.0;
                target.updateSelection(false, true);
                // The adapter goes back to the fragment's initialData.
                target.adapter.setData(null, null, target.initialData, null);
                target.iconView.setAnimation(target.iconAnimation);
                // Frame 0 rewinds the animation just attached to the icon.
                target.iconAnimation.setFrame(0);
                return;
            }
            default: {
                SearchPanelFragment target = this.target;
                target.searchPending = true;
                // An empty field skips the search, but the views are still refreshed with the
                // pending flag set.
                if (target.searchField.length() > 0) {
                    target.search(this.target.searchField.getText().toString());
                }
                target.updateViews();
            }
        }
    }
}
