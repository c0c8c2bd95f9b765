// Stand-in for the host app's Metrics: only the members this project calls.
package layout;

public class Metrics {
    /** The stand-in has no size classes to scale by, so the value comes back as given. */
    public static float scale(float value, int sizeIndex, int flags) {
        return value;
    }
}
