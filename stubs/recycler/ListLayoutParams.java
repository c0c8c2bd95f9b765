// Stand-in for the host app's ListLayoutParams: only the members this project calls.
package recycler;

import android.view.ViewGroup;

public class ListLayoutParams extends ViewGroup.MarginLayoutParams {
    public ListLayoutParams(int width, int height) {
        super(width, height);
    }
}
