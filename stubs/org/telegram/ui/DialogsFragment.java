// Stand-in for the host app's DialogsFragment: only the members this project calls.
package org.telegram.ui;

import android.os.Bundle;

import org.telegram.ui.ActionBar.ActionBarHost;

public class DialogsFragment extends ActionBarHost {
    public SearchBar searchBar = new SearchBar();

    /** The search bar of the dialogs screen. */
    public static class SearchBar {
        public boolean locked;

        public void setLocked(boolean locked) {
            this.locked = locked;
        }
    }

    public Object selectionDelegate;
    public TouchOverlayView overlayView;

    public void openDialogPreview(long dialogId, android.view.View view) {
    }

    public boolean onDialogLongClick(android.view.View view, int position, float x, float y) {
        return false;
    }

    public void finishPreviewFragment() {
    }

    public void movePreviewFragment(float dy) {
    }

    public DialogsFragment(Bundle arguments) {
        this.arguments = arguments;
    }

    public static void setupChatFragment(ThemedView chatFragment, org.telegram.messenger.ChatObject message) {
    }
}
