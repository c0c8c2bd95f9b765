// Stand-in for the host app's VisibilityListener: only the members this project calls.
package visibility;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible, boolean animated);
}
