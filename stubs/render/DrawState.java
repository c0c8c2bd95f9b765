// Stand-in for the host app's DrawState: only the members this project calls.
package render;

public class DrawState {
    public Object matrix;
    public Object canvas;
}
