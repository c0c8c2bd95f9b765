// Stand-in for the host app's CoverFlowController: only the members this project calls.
package coverflow;

import visibility.VisibilityListener;

public class CoverFlowController {
    /** The layout's size, as set. */
    public static class LayoutState {
        public float size;
    }

    /** The selected item's index, as set. */
    public static class Selection {
        public int index;
    }

    public VisibilityListener visibilityListener;
    public final LayoutState layoutState = new LayoutState();
    public final Selection selection = new Selection();

    public static LayoutState getLayoutState(CoverFlowController controller) {
        return controller.layoutState;
    }

    public static Selection getSelection(CoverFlowController controller) {
        return controller.selection;
    }
}
