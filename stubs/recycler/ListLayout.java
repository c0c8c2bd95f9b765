// Stand-in for the host app's ListLayout: only the members this project calls.
package recycler;

import android.view.View;

import java.util.ArrayList;

public class ListLayout {
    public int width;
    public int paddingStart;
    public int paddingEnd;
    public final ArrayList<View> children = new ArrayList<>();

    public int getPaddingStart() {
        return paddingStart;
    }

    public int getPaddingEnd() {
        return paddingEnd;
    }

    public View getChildAt(int index) {
        return index >= 0 && index < children.size() ? children.get(index) : null;
    }

    /** The stand-in adds no decorations: the view's own left edge. */
    public static int getDecoratedLeft(View view) {
        return view.getLeft();
    }

    /** The stand-in adds no decorations: the view's own right edge. */
    public static int getDecoratedRight(View view) {
        return view.getRight();
    }
}
