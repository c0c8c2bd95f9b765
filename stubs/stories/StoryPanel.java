// Stand-in for the host app's StoryPanel: only the members this project calls.
package stories;

public class StoryPanel {
}
