// Stand-in for the host app's PlaybackController: only the members this project calls.
package editing;

public class PlaybackController {
    public boolean paused;

    public void pause() {
        paused = true;
    }
}
