// Stand-in for the host app's SelectionListener: only the members this project calls.
package listeners;

import android.view.View;

import reactions.ReactionItem;

public interface SelectionListener {
    void onItemSelected(View view, ReactionItem reaction, boolean animated, boolean fromMenu);
}
