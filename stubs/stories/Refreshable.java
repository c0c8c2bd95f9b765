// Stand-in for the host app's Refreshable: only the members this project calls.
package stories;

public interface Refreshable {
    void refresh();
}
