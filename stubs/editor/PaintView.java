// Stand-in for the host app's PaintView: only the members this project calls.
package editor;

import android.view.View;
import android.view.ViewGroup;

import brushes.Brush;

public class PaintView {
    public boolean skipNextBack;
    public final ToolSwitcher toolSwitcher = new ToolSwitcher();
    public View currentEntityView;
    public Overlay overlay = new Overlay();
    public Host host;
    public View drawingView;
    public ViewGroup entitiesContainer;
    public Brush brush;

    public void setBrush(Brush brush) {
        this.brush = brush;
    }

    public void selectEntity(View entityView, boolean animated) {
        currentEntityView = entityView;
    }

    public View getSelectedEntity() {
        return currentEntityView;
    }

    public void reset() {
    }

    public static class ToolSwitcher {
        public int selected;

        public void select(int index) {
            selected = index;
        }
    }

    public static class Overlay {
        public boolean hidden;

        public void setViewHidden(boolean hidden) {
            this.hidden = hidden;
        }
    }

    public static class Host {
        public Delegate delegate;
    }

    public interface Delegate {
        void onOverlayShown();
    }
}
