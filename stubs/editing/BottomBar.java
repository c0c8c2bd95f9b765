// Stand-in for the host app's BottomBar: only the members this project calls.
package editing;

public class BottomBar {
    public boolean hidden;

    public void setViewHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
