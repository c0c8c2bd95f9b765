// Stand-in for the host app's ViewState: only the members this project calls.
package state;

public class ViewState {
    public int mode;
}
