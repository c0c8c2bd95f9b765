// Stand-in for the host app's PausableView: only the members this project calls.
package media;

public interface PausableView {
    void setPaused(boolean paused);
}
