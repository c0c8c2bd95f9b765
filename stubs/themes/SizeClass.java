// Stand-in for the host app's SizeClass: only the members this project calls.
package themes;

public class SizeClass {
    public int index;

    public static int toIndex(SizeClass sizeClass) {
        return sizeClass == null ? 0 : sizeClass.index;
    }
}
