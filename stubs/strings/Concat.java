// Stand-in for the host app's Concat: only the members this project calls.
package strings;

public class Concat {
    /** The value between the prefix and the suffix. */
    public static String wrap(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
