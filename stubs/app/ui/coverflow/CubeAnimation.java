// Stand-in for the host app's CubeAnimation: only the members this project calls.
package app.ui.coverflow;

import java.util.ArrayList;

public class CubeAnimation {
    public CubeView view;
    public float[] startMatrix = new float[16];
    public float[] endMatrix = new float[16];
    public boolean paused;
    public boolean freeSpin;
    public int stepIndex;
    public final ArrayList<CubeAnimationStep> steps = new ArrayList<>();
    public int framesLeft;
    public int frameCount;
    public float spinX;
    public float spinY;

    public void nextStep() {
        stepIndex++;
    }
}
