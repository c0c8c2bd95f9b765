// Stand-in for the host app's ColorScheme: only the members this project calls.
package widgets;

import java.util.ArrayList;

public class ColorScheme {
    public final ArrayList<ColorSegment> segments = new ArrayList<>();
    public int rowCount;
    public int[] columnCounts = new int[0];
}
