// Stand-in for the host app's GestureHost: only the members this project calls.
package gesture;

public interface GestureHost {
    GestureListener getGestureListener();
}
