// Stand-in for the host app's CubeView: only the members this project calls.
package app.ui.coverflow;

import android.content.Context;
import android.view.View;

public class CubeView extends View {
    public CubeAnimation animation;
    public final float[] rotation = new float[16];
    public float velocityX;
    public float velocityY;
    public Object touchTracker;
    public final float[] tempVector = new float[4];
    public final float[][] faceNormals = new float[6][4];
    public final float[] faceDepths = new float[6];
    public final Integer[] faceOrder = {0, 1, 2, 3, 4, 5};
    public Runnable frameRunnable;

    public CubeView(Context context) {
        super(context);
    }

    public void applyVelocity() {
    }

    /** Rotation by angle degrees about the axis (x, y, 0). */
    public static void setRotation(float x, float y, float angle, float[] out) {
        android.opengl.Matrix.setRotateM(out, 0, angle, x, y, 0f);
    }

    /** out = a x b (4x4 matrices); out may be a or b. */
    public static void multiply(float[] a, float[] b, float[] out) {
        float[] result = new float[16];
        android.opengl.Matrix.multiplyMM(result, 0, a, 0, b, 0);
        System.arraycopy(result, 0, out, 0, 16);
    }

    public static void normalize(float[] v) {
        float length = (float) Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        if (length > 0f) {
            v[0] /= length;
            v[1] /= length;
            v[2] /= length;
        }
    }

    /** out = a x b (3-vectors). */
    public static void cross(float[] a, float[] b, float[] out) {
        float x = a[1] * b[2] - a[2] * b[1];
        float y = a[2] * b[0] - a[0] * b[2];
        float z = a[0] * b[1] - a[1] * b[0];
        out[0] = x;
        out[1] = y;
        out[2] = z;
    }
}
