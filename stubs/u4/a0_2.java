// Stand-in for androidx's LinearLayoutManager as bundled in the host app (u4.a0_2): only the members this project calls.
package u4;

public class a0_2 extends m0 {
    public int scrollPosition = -1;
    public int scrollOffset;
    /** The first visible adapter position, -1 when none. */
    public int firstVisiblePosition = -1;

    /** Scrolls to a position with an offset. */
    public void h1(int position, int offset) {
        scrollPosition = position;
        scrollOffset = offset;
    }

    /** The first visible adapter position. */
    public int L0() {
        return firstVisiblePosition;
    }
}
