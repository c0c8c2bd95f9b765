// Stand-in for the host app's GestureListener: only the members this project calls.
package gesture;

public class GestureListener {
}
