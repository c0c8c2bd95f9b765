// Stand-in for the host app's ActionBar: only the members this project calls.
package org.telegram.ui.ActionBar;

public class ActionBar extends android.widget.FrameLayout {
    public boolean addToContainer;

    public ActionBar(android.content.Context context) {
        super(context);
    }

    /** Built on the running application's context. */
    public ActionBar() {
        this(android.app.ActivityThread.currentApplication());
    }

    public android.widget.TextView subtitleTextView;

    public android.widget.TextView getSubtitleTextView() {
        return subtitleTextView;
    }

    private y_2 menu;

    /** One menu per action bar. */
    public y_2 m(String tag) {
        if (menu == null) {
            menu = new y_2();
        }
        return menu;
    }
}
