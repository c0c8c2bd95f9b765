// Stand-in for the host app's ActionTextView: only the members this project calls.
package org.telegram.ui.ActionBar;

public class ActionTextView {
    public CharSequence text;
    public int rightPadding;

    public void setText(CharSequence text, boolean animated) {
        this.text = text;
    }

    public void setRightPadding(int padding) {
        this.rightPadding = padding;
    }
}
