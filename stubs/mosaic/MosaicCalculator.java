// Stand-in for the host app's MosaicCalculator: only the members this project calls.
package mosaic;

import pip.MosaicResult;

public class MosaicCalculator {
    /**
     * The stand-in lays out nothing: every rect is zero, the order is the input order and the
     * aspect ratio is the type's default.
     */
    public static MosaicResult compute(float[] aspectRatios, float[] weights, float minAspect, float maxAspect, int[] pinnedIndices, float pinnedAspect) {
        int n = aspectRatios.length;
        MosaicResult result = new MosaicResult();
        result.rects = new float[n * 4];
        result.order = new int[n];
        for (int i = 0; i < n; i++) {
            result.order[i] = i;
        }
        return result;
    }
}
