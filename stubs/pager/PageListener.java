// Stand-in for the host app's PageListener: only the members this project calls.
package pager;

public interface PageListener {
    default void onDrag(int position, float positionOffset, float positionOffsetPixels, PageScrollState state) {
    }

    default void onPositionChanged(int position) {
    }
}
