// Stand-in for the host app's FileNameBuilder: only the members this project calls.
package util;

public class FileNameBuilder {
    public static String build(long id, String prefix, String suffix) {
        return prefix + id + suffix;
    }
}
