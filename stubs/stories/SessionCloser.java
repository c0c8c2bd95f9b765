// Stand-in for the host app's SessionCloser: only the members this project calls.
package stories;

public class SessionCloser {
    public PlayerHelper helper;
}
