// Stand-in for the host app's ScrollLimits: only the members this project calls.
package org.telegram.ui.Components;

public class ScrollLimits {
    public static int maxScroll;
}
