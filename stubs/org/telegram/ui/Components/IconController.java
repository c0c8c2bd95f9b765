// Stand-in for the host app's IconController: only the members this project calls.
package org.telegram.ui.Components;

public class IconController {
    /** Keeps the icons in use. */
    public static class Tracker {
        public void release(AnimatedIcon icon, boolean force) {
        }
    }
}
