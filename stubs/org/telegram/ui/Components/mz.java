// Stand-in for the host app's mz (the folder tab strip): only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class mz extends FrameLayout {
    /** The tabs added. */
    public final ArrayList<Tab> h = new ArrayList<>();
    /** The selected folder. */
    public int M;
    /** The list the tabs are drawn in. */
    public RecyclerView G;
    private int currentTabStableId = -1;

    public mz(Context context) {
        super(context);
    }

    /** Adds a tab. */
    public void a(int stableId, int type, String title, ArrayList<?> chatTypes, boolean current,
                  boolean newTab, boolean canRepeat) {
        h.add(new Tab(stableId, type, title));
    }

    /** Selects the tab with this stable id; false when there is none. */
    public boolean h(int stableId) {
        for (Tab tab : h) {
            if (tab.stableId == stableId) {
                currentTabStableId = stableId;
                return true;
            }
        }
        return false;
    }

    public int getCurrentTabStableId() {
        return currentTabStableId;
    }

    /** One tab as added. */
    public static class Tab {
        public final int stableId;
        public final int type;
        public final String title;

        public Tab(int stableId, int type, String title) {
            this.stableId = stableId;
            this.type = type;
            this.title = title;
        }
    }
}
