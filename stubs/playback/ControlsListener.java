// Stand-in for the host app's ControlsListener: only the members this project calls.
package playback;

public interface ControlsListener {
    void release();
}
