// Stand-in for the host app's RefreshAction: only the members this project calls.
package stories;

public class RefreshAction {
    public Refreshable target;
}
