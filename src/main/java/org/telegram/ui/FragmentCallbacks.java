/*
 * Routes pager, list, action-bar, scroll-offset and view-action callbacks to one ChatFragment,
 * with the `type` field choosing how page scrolls are handled. A list click either toggles slot
 * checkboxes kept in the fragment's selectedSlots array or opens an ItemActionsPopup, whose own
 * callbacks go to a new instance of type 1. The delete callback moves the selection manager's
 * pending items out of their groups into one fresh group for the fragment to process, then
 * refreshes the action mode and title. Several interface methods are left empty.
 */
package org.telegram.ui;

import android.util.LongSparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

import pager.PageChangeListener;
import pager.PageScrollState;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.Haptics2;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.ActionCallback;
import org.telegram.ui.ActionBar.ActionTextView;
import org.telegram.ui.ActionBar.ActionWindow;
import org.telegram.ui.Cells.CheckableCell;
import org.telegram.ui.Components.ButtonStrip;
import org.telegram.ui.Components.MenuPopupHelper;
import org.telegram.ui.Components.ScrollOffsetListener;
import org.telegram.ui.Components.ViewActionListener;
import selection.SelectionItem;
import selection.SelectionManager;

public final class FragmentCallbacks
    implements PageChangeListener, ListClickListener, ActionCallback, ScrollOffsetListener, ViewActionListener {

  /**
   * Only read in onPageScrolled; instances built for the action popup use 1.
   */
  public final int type;
  public final ChatFragment fragment;

  public FragmentCallbacks(ChatFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public void onOffsetChanged(float f, int i) {}

  @Override
  public void onPageScrolled(int i, float percent, float offset, PageScrollState scrollState) {
    // Type 0 recomputes the fragment's scroll offset and redraws its whole view, while any other
    // type forwards the scroll fraction as progress.
    switch (type) {
      case 0:
        {
          fragment.updateScrollOffset();
          fragment.fragmentView.invalidate();
          break;
        }
      default:
        {
          ChatFragment.setScrollProgress(fragment, percent);
          break;
        }
    }
  }

  @Override
  public int getPageCount() {
    return fragment.pageCount;
  }

  @Override
  public void onPageSelected(int id) {
    AndroidUtilities.hideKeyboard(fragment.listView);
  }

  @Override
  public void onItemClick(float f, float f2, int i, View view) {
    ChatFragment fragment = this.fragment;
    ArrayList<ListItem> items = fragment.items;

    // Clicks with no parent activity or an out-of-range position are ignored, so items.get below
    // cannot throw.
    if (fragment.getParentActivity() == null || i < 0 || i >= items.size()) {
      return;
    }

    ListItem item = items.get(i);
    // Type 11 rows shown as a CheckableCell are slot checkboxes, and a negative slotIndex marks
    // the select-all row, which only flips selectAllChecked and leaves selectedSlots unchanged.
    if (item.type == 11 && (view instanceof CheckableCell)) {
      if (item.slotIndex < 0) {
        fragment.selectAllChecked = !fragment.selectAllChecked;
        fragment.updateActionMode(true);
        fragment.updateTitle();
        return;
      }

      boolean[] selectedSlots = fragment.selectedSlots;
      if (item.slotIndex < 0) {
        fragment.showHint(view);
        return;
      }

      // Before a checked slot is cleared, the code counts the selected slots among the first ten
      // that have a positive id. For example, if only slot 2 is selected, the count is 1, so the
      // tap is refused with haptics and a shake. This needs selectedSlots to hold at least ten
      // entries.
      if (selectedSlots[item.slotIndex]) {
        int count = 0;
        for (int j = 0; j < 10; j++) {
          if (selectedSlots[j] && (fragment.getSlotId(j) > 0L)) {
            count++;
          }
        }
        // at least one slot must stay selected
        if (count <= 1) {
          Haptics2.INSTANCE.performSelection();
          AndroidUtilities.shakeView(-3f, view, null);
          return;
        }
      }

      selectedSlots[item.slotIndex] = !selectedSlots[item.slotIndex];
      ((CheckableCell) view).setChecked(selectedSlots[item.slotIndex], true);

      // Toggling a group head updates the first attached select-all row (negative slotIndex) to
      // match isAllSelected. Rows that are not currently attached are not scanned.
      if (item.groupHead) {
        for (int j = 0; j < fragment.listView.getChildCount(); j++) {
          View child = fragment.listView.getChildAt(j);
          if (child instanceof CheckableCell) {
            int pos = RecyclerView.R(child);
            if (pos >= 0 && pos < items.size()) {
              ListItem item2 = items.get(pos);
              if (item2.slotIndex < 0) {
                ((CheckableCell) child).setChecked(fragment.isAllSelected(), true);
                break;
              }
            }
          }
        }
      }

      fragment.updateTitle();
      return;
    }

    // Rows with a non-negative actionType open a popup anchored at the clicked view and the touch
    // coordinates.
    if (item.actionType >= 0) {
      ItemActionsPopup itemActionsPopup = new ItemActionsPopup(view.getContext(), fragment);
      ActionWindow actionWindow = MenuPopupHelper.showPopup(fragment, itemActionsPopup, view, f, f2);
      int actionType = items.get(i).actionType;
      itemActionsPopup.selectedMenuType = actionType;

      View titleView = itemActionsPopup.titleView;
      View primaryView = itemActionsPopup.primaryView;
      View singleActionView = itemActionsPopup.singleActionView;
      View footerView = itemActionsPopup.footerView;
      PopupButtons buttons2 = itemActionsPopup.buttons;

      // Type 3 shows only the single-action view.
      if (actionType == 3) {
        singleActionView.setVisibility(View.VISIBLE);
        primaryView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        buttons2.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
      } else {
        singleActionView.setVisibility(View.GONE);
        primaryView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        buttons2.setVisibility(View.VISIBLE);
        footerView.setVisibility(View.VISIBLE);
      }

      // The popup keeps the data source's list for this action type as its selection, and the
      // button strip is built from it.
      ArrayList<MessageObject> result2 = itemActionsPopup.dataSource.getItems(actionType);
      itemActionsPopup.selected = result2;
      ActionBarHost actionBarHost = itemActionsPopup.actionBarHost;
      // When the list is empty, the popup shows fixed text with 8dp right padding, and all three
      // buttons are set with no user.
      if (result2.isEmpty()) {
        ActionTextView actionTextView = buttons2.textView;
        ButtonStrip buttonStrip = buttons2.buttonStrip;

        actionTextView.setText(LocaleController.getString(2131754475, null), false);
        buttons2.textView.setRightPadding(AndroidUtilities.dp(8f));

        buttonStrip.setButton(0, actionBarHost.getCurrentAccount(), null);
        buttonStrip.setButton(1, actionBarHost.getCurrentAccount(), null);
        buttonStrip.setButton(2, actionBarHost.getCurrentAccount(), null);
        buttonStrip.setTrimmed(false);
      } else {
        // At most three buttons are filled, and the padding grows by 12dp per extra button from
        // 64dp: one item gives 64dp and three give 88dp. The plural text still uses the full list
        // size, so five items read as five while only three buttons show.
        int count = Math.min(3, itemActionsPopup.selected.size());
        ActionTextView actionTextView = buttons2.textView;
        ButtonStrip buttonStrip = buttons2.buttonStrip;

        int padding = AndroidUtilities.dp(Math.max(0, count - 1) * 12 + 64);
        actionTextView.setRightPadding(padding);

        buttons2.textView.setText(
            LocaleController.getPluralString(
                itemActionsPopup.selected.size(),
                "ExceptionShort",
                itemActionsPopup.selected.size()),
            false);

        for (int i2 = 0; i2 < count; i2++) {
          // Each button gets the user found by the message's senderId under the host's current
          // account.
          buttonStrip.setButton(
              i2,
              actionBarHost.getCurrentAccount(),
              actionBarHost.getMessagesController().getUser(
                  ((MessageObject) itemActionsPopup.selected.get(i2)).senderId));
        }
        buttonStrip.setTrimmed(false);
      }

      // The footer is hidden after the visibility block above, so it ends up hidden for every
      // action type.
      itemActionsPopup.hintView.setVisibility(View.GONE);
      footerView.setVisibility(View.GONE);
      itemActionsPopup.refresh();
      itemActionsPopup.setParentWindow(actionWindow);
      // Callbacks from the popup go to a type-1 instance, so its page scrolls reach
      // setScrollProgress.
      itemActionsPopup.setCallback(new FragmentCallbacks(fragment, 1));
    }
  }

  @Override
  public boolean onItemLongClick(View view) {
    // Long clicks are never consumed.
    return false;
  }

  /**
   * For each pending item, the item joins a new group with id 0 under its key and leaves its own
   * group. A group left with no items is dropped from both groupsById and groups, and the item is
   * also removed from its per-key list. Items whose groupId has no group still join the new group.
   */
  @Override
  public void onDeleteSelected(ActionBarLayout e, int i) {
    ChatFragment fragment = this.fragment;

    SelectionManager selectionManager = fragment.selectionManager;

    LongSparseArray<SelectionGroup> groupsById = selectionManager.groupsById;
    SelectionGroup outGroup = new SelectionGroup(0L);
    HashSet<SelectionItem> pendingItems = selectionManager.pendingItems;
    for (SelectionItem item : pendingItems) {
      outGroup.add(item, item.key);
      SelectionGroup group = groupsById.get(item.groupId);
      if (group != null) {
        group.remove(item);
        if (group.count <= 0) {
          groupsById.remove(item.groupId);
          selectionManager.groups.remove(group);
        }

        ArrayList<SelectionItem> itemsForKey = selectionManager.getItems(item.key);
        if (itemsForKey != null) {
          itemsForKey.remove(item);
        }
      }
    }

    // An empty pending set skips processing and only triggers the refreshes below.
    if (outGroup.count > 0) {
      fragment.processSelectionGroup(outGroup, null, null);
    }

    // Listeners are notified once, after every removal, so they see the final selection.
    fragment.selectionManager.notifySelectionChanged();

    ActionModeView actionModeView = fragment.actionModeView;
    // The action mode view, if any, is refreshed and then hidden before the fragment recomputes
    // its action mode.
    if (actionModeView != null) {
      actionModeView.update();
      fragment.actionModeView.setVisible(false);
    }

    fragment.updateActionMode(true);
    fragment.updateTitle();
  }

  /**
   * Drag and the progress hooks below have no effect.
   */
  @Override
  public void onDrag(View view, float f, float f1) {}

  private final void onPageProgress(float f, int i) {}

  private final void onProgressUpdate(float f, int i) {}
}
