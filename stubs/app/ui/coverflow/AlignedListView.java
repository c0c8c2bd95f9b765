// Stand-in for the host app's AlignedListView: only the members this project calls.
package app.ui.coverflow;

public class AlignedListView {
    public ListAligner aligner;
    public int alignPosition = -1;

    public void trace(String event) {
    }
}
