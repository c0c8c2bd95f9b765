// Stand-in for the host app's FileNameBuilder: only the members this project calls.
package util;

public class FileNameBuilder {
    public static String build(long id, String prefix, String suffix) {
        return prefix + id + suffix;
    }

    /** base + size * count + extra: the far edge of count cells of the given size. */
    public static float offset(float size, int count, float base, float extra) {
        return base + size * count + extra;
    }
}
