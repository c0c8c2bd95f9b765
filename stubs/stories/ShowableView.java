// Stand-in for the host app's ShowableView: only the members this project calls.
package stories;

public interface ShowableView {
    void setShown(boolean shown);
}
