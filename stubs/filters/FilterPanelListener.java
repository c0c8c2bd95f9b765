// Stand-in for the host app's FilterPanelListener: only the members this project calls.
package filters;

public interface FilterPanelListener {
    default void onReset() {
    }

    default boolean onBackPressed() {
        return false;
    }

    default void onTabSelected(int position) {
    }

    default void onOpened() {
    }

    default void onRedraw() {
    }

    default void onClosed() {
    }
}
