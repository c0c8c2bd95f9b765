// Stand-in for the host app's DeferredActions: only the members this project calls.
package org.telegram.ui.Components;

public class DeferredActions {
    /** An action run later. */
    public interface Action {
        void run();
    }
}
