// Stand-in for the host app's ItemClickListener: only the members this project calls.
package listview;

import android.view.View;

public interface ItemClickListener {
    default boolean onItemClick(int position, View view) {
        return false;
    }
}
