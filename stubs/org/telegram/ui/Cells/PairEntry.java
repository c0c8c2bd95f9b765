// Stand-in for the host app's PairEntry: only the members this project calls.
package org.telegram.ui.Cells;

public class PairEntry {
    public final int index;
    public final String value;

    public PairEntry(int index, String value) {
        this.index = index;
        this.value = value;
    }
}
