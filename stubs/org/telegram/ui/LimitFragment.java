// Stand-in for the host app's LimitFragment: only the members this project calls.
package org.telegram.ui;

import android.view.View;

public class LimitFragment {
    public int limit;
    public ListView listView = new ListView();

    public CharSequence buildButtonText() {
        return null;
    }

    public void updateState(boolean animated) {
    }

    public static class ListView {
        public final Adapter adapter = new Adapter();
        public final java.util.ArrayList<View> children = new java.util.ArrayList<>();

        /** The child held at the position, or null. */
        public View findChildAtPosition(int position) {
            return position >= 0 && position < children.size() ? children.get(position) : null;
        }
    }

    public static class Adapter {
        public void refresh(boolean animated) {
        }
    }
}
