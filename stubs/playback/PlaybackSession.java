// Stand-in for the host app's PlaybackSession: only the members this project calls.
package playback;

public class PlaybackSession {
    public int state;
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
