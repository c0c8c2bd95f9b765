// Stand-in for the host app's LayoutUtils: only the members this project calls.
package org.telegram.messenger;

public class LayoutUtils {
    /** The position after the spacing: the base plus the extra offset (the ratio is not applied by the stand-in). */
    public static int spacing(float ratio, int base, int extra) {
        return base + extra;
    }
}
