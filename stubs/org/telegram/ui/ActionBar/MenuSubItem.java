// Stand-in for the host app's MenuSubItem: only the members this project calls.
package org.telegram.ui.ActionBar;

public class MenuSubItem {
    public int icon;
    public CharSequence text;
    public int rightIcon;

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setRightIcon(int rightIcon) {
        this.rightIcon = rightIcon;
    }
}
