// Stand-in for the host app's MathUtils: only the members this project calls.
package org.telegram.messenger;

public class MathUtils {
    /** The width given plus the offset (the ratio is not applied by the stand-in). */
    public static int fractionOffset(float ratio, int value, int offset) {
        return value + offset;
    }

    /** The width split evenly into parts (the ratio is not applied by the stand-in). */
    public static int splitWidth(float ratio, int width, int parts) {
        return width / parts;
    }
}
