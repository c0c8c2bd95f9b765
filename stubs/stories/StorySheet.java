// Stand-in for the host app's StorySheet: only the members this project calls.
package stories;

public class StorySheet {
    public boolean showing;

    public boolean isShowing() {
        return showing;
    }

    public void close(boolean animated) {
        showing = false;
    }
}
