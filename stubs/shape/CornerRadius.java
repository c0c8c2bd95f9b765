// Stand-in for the host app's CornerRadius: only the members this project calls.
package shape;

public class CornerRadius {
    /** The stand-in computes no radius: 0. */
    public static float compute(float radius, float size, int flags) {
        return 0f;
    }
}
