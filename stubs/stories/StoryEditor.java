// Stand-in for the host app's StoryEditor: only the members this project calls.
package stories;

public class StoryEditor {
    public void rebuild() {
    }
}
