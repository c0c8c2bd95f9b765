// Stand-in for the host app's ItemActionsPopup: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.ActionCallback;
import org.telegram.ui.ActionBar.ActionWindow;

public class ItemActionsPopup extends FrameLayout {
    public final ActionBarHost actionBarHost;
    public int selectedMenuType;
    public final View titleView;
    public final View primaryView;
    public final View singleActionView;
    public final View footerView;
    public final View hintView;
    public final PopupButtons buttons;
    public final DataSource dataSource = new DataSource();
    public ArrayList selected;
    public ActionWindow parentWindow;
    public ActionCallback callback;

    public ItemActionsPopup(Context context, ActionBarHost actionBarHost) {
        super(context);
        this.actionBarHost = actionBarHost;
        titleView = new View(context);
        primaryView = new View(context);
        singleActionView = new View(context);
        footerView = new View(context);
        hintView = new View(context);
        buttons = new PopupButtons(context);
    }

    public void refresh() {
    }

    public void setParentWindow(ActionWindow window) {
        this.parentWindow = window;
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    public static class DataSource {
        public final java.util.HashMap<Integer, ArrayList<MessageObject>> itemsByType = new java.util.HashMap<>();

        /** The items held for the type; an empty list when none. */
        public ArrayList<MessageObject> getItems(int type) {
            ArrayList<MessageObject> items = itemsByType.get(type);
            return items != null ? items : new ArrayList<>();
        }
    }
}
