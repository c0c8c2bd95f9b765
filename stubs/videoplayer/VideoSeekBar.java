// Stand-in for the host app's VideoSeekBar: only the members this project calls.
package videoplayer;

public class VideoSeekBar {
    /** A running animation, stopped on request. */
    public static class SeekAnimation {
        public boolean running;

        public void stop() {
            running = false;
        }
    }

    public static class State {
        public final SeekAnimation animation = new SeekAnimation();
    }

    public final State state = new State();
    public float progress;

    public void setProgress(float progress, boolean animated, boolean notify) {
        this.progress = progress;
    }
}
