// Stand-in for the host app's SizeUnits: only the members this project calls.
package sizing;

public class SizeUnits {
    /** The stand-in converts nothing: 0. */
    public static float convert(float size) {
        return 0f;
    }
}
