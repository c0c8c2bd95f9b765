// Stand-in for the host app's BoundsCallback: only the members this project calls.
package recycler;

import android.view.View;

public interface BoundsCallback {
    int getParentStart();

    View getChildAt(int index);

    int getViewLeft(View view);

    int getViewRight(View view);

    int getParentEnd();
}
