// Stand-in for the host app's StateController: only the members this project calls.
package org.telegram.messenger;

public class StateController {
    public static final StateController instance = new StateController();

    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
