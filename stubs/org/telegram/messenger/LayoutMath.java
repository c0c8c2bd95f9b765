// Stand-in for the host app's LayoutMath: only the members this project calls.
package org.telegram.messenger;

public class LayoutMath {
    /** Hands the width back as given. */
    public static int roundWidth(float radius, int step, int width) {
        return width;
    }
}
