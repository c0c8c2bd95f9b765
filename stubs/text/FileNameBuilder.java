// Stand-in for the host app's FileNameBuilder: only the members this project calls.
package text;

public class FileNameBuilder {
    public static String build(String prefix, String text) {
        return prefix + text;
    }
}
