// Stand-in for the host app's VideoPlayerControls: only the members this project calls.
package videoplayer;

import gesture.GestureListener;

public class VideoPlayerControls {
    public boolean seeking;
    public VideoSeekBar seekBar = new VideoSeekBar();
    public GestureListener gestureListener;
    public Object action;
    public boolean controlsVisible;

    public void showAction(Object action, boolean animated) {
        this.action = action;
    }

    public void setControlsVisible(boolean visible) {
        controlsVisible = visible;
    }
}
