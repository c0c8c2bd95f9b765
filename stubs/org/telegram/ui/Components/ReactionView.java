// Stand-in for the host app's ReactionView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

public class ReactionView extends View {
    public ReactionItem pressedItem;
    public PressAnimator pressAnimator = new PressAnimator();

    public ReactionView(Context context) {
        super(context);
    }

    /** The press animation. */
    public static class PressAnimator {
        public void reset(boolean animated) {
        }
    }
}
