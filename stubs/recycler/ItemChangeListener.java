// Stand-in for the host app's ItemChangeListener: only the members this project calls.
package recycler;

public interface ItemChangeListener {
    void onRangeChanged(int positionStart, int itemCount);

    void onRangeRemoved(int positionStart, int itemCount);

    void onRangeMoved(int fromPosition, int toPosition);

    void onRangeUpdated(int positionStart, int itemCount);
}
