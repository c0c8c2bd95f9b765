// Stand-in for the host app's StoryActions: only the members this project calls.
package stories;

public class StoryActions {
    public static void perform(Object story) {
    }
}
