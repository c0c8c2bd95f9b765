// Stand-in for the host app's State: only the members this project calls.
package pager;

public class State {
    public float progress;
    public boolean visible;

    public void setVisible(boolean visible, boolean animated) {
        this.visible = visible;
    }
}
