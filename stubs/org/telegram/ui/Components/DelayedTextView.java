// Stand-in for the host app's DelayedTextView: only the members this project calls.
package org.telegram.ui.Components;

public class DelayedTextView {
    public CharSequence pendingText;
    public boolean pendingAnimated;
    public CharSequence text;

    public void setText(CharSequence text, boolean animated, boolean force) {
        this.text = text;
    }
}
