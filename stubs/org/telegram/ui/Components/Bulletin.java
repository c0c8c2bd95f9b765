// Stand-in for the host app's Bulletin: only the members this project calls.
package org.telegram.ui.Components;

public class Bulletin {
    public int duration;
    public boolean tappable;
    public boolean canHide = true;

    public Bulletin show() {
        return this;
    }

    public Bulletin show(boolean top) {
        return this;
    }

    public Bulletin display(boolean top) {
        return show(top);
    }
}
