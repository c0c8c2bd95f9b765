// Stand-in for the host app's StoryActionHolder: only the members this project calls.
package stories;

public class StoryActionHolder {
    public Object story;
}
