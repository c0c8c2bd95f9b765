// Stand-in for the host app's StoryPlayer: only the members this project calls.
package stories;

public class StoryPlayer {
    public int currentAccount;
    public Object item;

    public Object getItem() {
        return item;
    }
}
