// Stand-in for the host app's ButtonStyle: only the members this project calls.
package enums;

public class ButtonStyle {
    /** The style number as its ordinal. */
    public static int ordinal(int style) {
        return style;
    }
}
