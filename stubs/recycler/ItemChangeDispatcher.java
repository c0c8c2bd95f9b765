// Stand-in for the host app's ItemChangeDispatcher: only the members this project calls.
package recycler;

public class ItemChangeDispatcher {
    public void dispatchRangeChanged(int positionStart, int itemCount) {
    }

    public void dispatchRangeRemoved(int positionStart, int itemCount) {
    }

    public void dispatchRangeMoved(int fromPosition, int toPosition) {
    }

    public void dispatchRangeUpdated(int positionStart, int itemCount, Object payload) {
    }
}
