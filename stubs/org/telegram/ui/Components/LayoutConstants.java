// Stand-in for the host app's LayoutConstants: only the members this project calls.
package org.telegram.ui.Components;

public class LayoutConstants {
    public static int[] sharedValues = new int[0];

    public CharSequence text;

    public CharSequence getText() {
        return text;
    }
}
