// Stand-in for the host app's DialogOutlines: only the members this project calls.
package outlines;

import org.telegram.ui.ActionBar.AlertDialog$Builder;

public class DialogOutlines {
    public static void setPositiveButtonAndShow(Object fragment, int textRes, AlertDialog$Builder builder, Object listener) {
    }

    /** Appends the number to the builder and returns its text. */
    public static String appendNumber(int number, char separator, StringBuilder builder) {
        return builder.append(number).toString();
    }
}
