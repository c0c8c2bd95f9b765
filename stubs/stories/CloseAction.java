// Stand-in for the host app's CloseAction: only the members this project calls.
package stories;

public class CloseAction {
    public StoryPlayer player;
}
