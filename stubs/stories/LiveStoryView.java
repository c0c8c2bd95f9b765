// Stand-in for the host app's LiveStoryView: only the members this project calls.
package stories;

public class LiveStoryView {
    public GroupCallSession groupCall;
}
