// Stand-in for the host app's VideoState: only the members this project calls.
package stories;

public class VideoState {
    public boolean looping;
}
