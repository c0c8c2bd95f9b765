// Stand-in for the host app's CheckListener: only the members this project calls.
package widgets;

public interface CheckListener {
    default void onCheckedChanged(boolean isChecked) {
    }
}
