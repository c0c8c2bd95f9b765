// Stand-in for the host app's AnimatedIcon: only the members this project calls.
package org.telegram.ui.Components;

public class AnimatedIcon {
    public boolean running;

    public void stop() {
        running = false;
    }
}
