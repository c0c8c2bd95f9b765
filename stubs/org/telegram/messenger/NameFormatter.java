// Stand-in for the host app's NameFormatter: only the members this project calls.
package org.telegram.messenger;

public class NameFormatter {
    /** The non-empty names joined by a space. */
    public static String formatName(int type, String firstName, String lastName) {
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        if (first.isEmpty()) {
            return last;
        }
        return last.isEmpty() ? first : first + " " + last;
    }
}
