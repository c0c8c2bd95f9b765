// Stand-in for the host app's ChatFragment: only the members this project calls.
package org.telegram.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.ActionBarHost;

import selection.SelectionManager;

public class ChatFragment extends ActionBarHost {
    public org.telegram.tgnet.TLRPC.ChatFull chatInfo;
    public View fragmentView;
    public RecyclerView listView;
    public int pageCount;
    public float scrollProgress;
    public final ArrayList<ListItem> items = new ArrayList<>();
    public boolean selectAllChecked;
    public boolean[] selectedSlots = new boolean[10];
    public long[] slotIds = new long[10];
    public final SelectionManager selectionManager = new SelectionManager();
    public ActionModeView actionModeView;

    public static void setScrollProgress(ChatFragment fragment, float progress) {
        fragment.scrollProgress = progress;
    }

    public void updateScrollOffset() {
    }

    public void updateActionMode(boolean animated) {
    }

    public void updateTitle() {
    }

    public void showHint(View view) {
    }

    public long getSlotId(int slot) {
        return slotIds[slot];
    }

    /** Whether every slot is selected. */
    public boolean isAllSelected() {
        for (boolean selected : selectedSlots) {
            if (!selected) {
                return false;
            }
        }
        return true;
    }

    public void processSelectionGroup(SelectionGroup group, Object a, Object b) {
    }

    public void selectReaction(Object cell, org.telegram.messenger.MessageObject message, Object group, View view, float x, float y, reactions.ReactionItem reaction, boolean bigEmoji, boolean animated, boolean fromMenu, boolean fromLongPress) {
    }
}
