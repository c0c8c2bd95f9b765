// Stand-in for the host app's StoriesAdapter: only the members this project calls.
package stories;

public class StoriesAdapter {
    public void reset() {
    }

    public void update(boolean animated) {
    }
}
