// Stand-in for the host app's ColorSegment: only the members this project calls.
package widgets;

public class ColorSegment {
    public int row;
    public int column;
}
