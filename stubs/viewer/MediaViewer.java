// Stand-in for the host app's MediaViewer: only the members this project calls.
package viewer;

public class MediaViewer {
    public boolean released;

    public static void handleRelease(MediaViewer viewer) {
        viewer.released = true;
    }
}
