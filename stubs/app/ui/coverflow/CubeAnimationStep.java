// Stand-in for the host app's CubeAnimationStep: only the members this project calls.
package app.ui.coverflow;

public class CubeAnimationStep {
    public Object type;
}
