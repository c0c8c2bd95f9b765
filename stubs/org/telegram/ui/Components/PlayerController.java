// Stand-in for the host app's PlayerController: only the members this project calls.
package org.telegram.ui.Components;

public class PlayerController {
    public long duration;
    public long position;

    public long getDuration() {
        return duration;
    }

    public void seekTo(long position, boolean fast) {
        this.position = position;
    }
}
