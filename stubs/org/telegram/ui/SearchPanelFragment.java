// Stand-in for the host app's SearchPanelFragment: only the members this project calls.
package org.telegram.ui;

import android.widget.EditText;

import java.util.ArrayList;

import org.telegram.ui.Components.AnimatedIconDrawable;
import org.telegram.ui.Components.AnimatedIconView;

public class SearchPanelFragment {
    public boolean searchPending;
    public Object selectedObject;
    public Object selectedObjectInfo;
    public String pendingTitle;
    public String pendingSubtitle;
    public Object pendingIcon;
    public Object pendingPayload;
    public double pendingValue;
    public ArrayList initialData;
    public Adapter adapter = new Adapter();
    public AnimatedIconView iconView;
    public AnimatedIconDrawable iconAnimation;
    public EditText searchField;

    public void update(boolean animated) {
    }

    public void updateViews() {
    }

    public void updateSelection(boolean a, boolean b) {
    }

    public void search(String query) {
    }

    public static class Adapter {
        public ArrayList data;

        public void setData(Object a, Object b, ArrayList data, Object c) {
            this.data = data;
        }
    }
}
