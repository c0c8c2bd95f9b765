// Stand-in for the host app's ButtonProgress: only the members this project calls.
package browser;

public class ButtonProgress {
    public boolean started;

    public void start() {
        started = true;
    }
}
