// Stand-in for the host app's PaintView: only the members this project calls.
package paint;

import android.view.View;

public class PaintView {
    public boolean keyboardVisible;
    public boolean emojiPanelVisible;
    public int emojiPanelHeight;
    public View currentEntity;
    public float selectedEntityBottom;
    public View toolsView;
    public View bottomPanel;
    public View controlView;
    public View cancelButton;
    public View doneButton;
    public SwitchIconButton emojiButton;
    public View entityToolsView;
    public View entityOptionsView;
    public View inputToolsView;
    public View inputOptionsView;

    public float getSelectedEntityBottom() {
        return selectedEntityBottom;
    }
}
