// Stand-in for the host app's ListAligner: only the members this project calls.
package app.ui.coverflow;

public class ListAligner {
    public void apply() {
    }
}
