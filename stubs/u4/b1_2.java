// Stand-in for androidx's RecyclerView.ViewHolder as bundled in the host app (u4.b1_2): only the members this project calls.
package u4;

import android.view.View;

public class b1_2 {
    /** The item view. */
    public final View a;
    /** The position the item is moving to (-1 when none). */
    public int i = -1;
    public int position = -1;
    public boolean removed;

    public b1_2(View itemView) {
        this.a = itemView;
    }

    /** The adapter position (-1 when none). */
    public final int b() {
        return position;
    }

    /** Whether the item is being removed. */
    public final boolean j() {
        return removed;
    }
}
