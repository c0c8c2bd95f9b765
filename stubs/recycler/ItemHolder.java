// Stand-in for the host app's ItemHolder: only the members this project calls.
package recycler;

import android.view.View;

public class ItemHolder {
    public final View itemView;

    public ItemHolder() {
        this(null);
    }

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }
}
