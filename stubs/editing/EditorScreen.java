// Stand-in for the host app's EditorScreen: only the members this project calls.
package editing;

import android.view.View;

import filters.FilterPreset;

public class EditorScreen {
    public boolean skipNextReset;
    public final ModeSelector modeSelector = new ModeSelector();
    public FilterPreset appliedFilter;
    public Object openPanel;
    public final EditorPlayback playback = new EditorPlayback();
    public final BottomBar bottomBar = new BottomBar();
    public View previewView;

    public void applyFilter(FilterPreset preset) {
        appliedFilter = preset;
    }

    public void closePanel(Object next, boolean animated) {
        openPanel = null;
    }
}
