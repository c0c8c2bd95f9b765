// Stand-in for the host app's ModeSelector: only the members this project calls.
package editing;

public class ModeSelector {
    public int selected;

    public void select(int mode) {
        selected = mode;
    }
}
