// Stand-in for the host app's EditorPlayback: only the members this project calls.
package editing;

public class EditorPlayback {
    public final PlaybackController controller = new PlaybackController();
}
