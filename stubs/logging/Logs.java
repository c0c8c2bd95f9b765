// Stand-in for the host app's Logs: only the members this project calls.
package logging;

public class Logs {
    /** Appends the text to the line and writes the line to the log. */
    public static void appendAndLog(String text, StringBuilder line) {
        line.append(text);
        android.util.Log.i("Logs", line.toString());
    }
}
