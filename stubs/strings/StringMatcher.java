// Stand-in for the host app's StringMatcher: only the members this project calls.
package strings;

public class StringMatcher {
    /** Whether text holds part right after an occurrence of separator. */
    public static boolean containsAfter(String separator, String part, String text) {
        return text != null && text.contains(separator + part);
    }
}
