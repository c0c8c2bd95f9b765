// Stand-in for the host app's MosaicResult: only the members this project calls.
package pip;

public class MosaicResult {
    public float aspectRatio;
    /** Four floats (left, top, right, bottom) per tile. */
    public float[] rects = new float[0];
    public int[] order = new int[0];
}
