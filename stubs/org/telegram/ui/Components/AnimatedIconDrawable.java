// Stand-in for the host app's AnimatedIconDrawable: only the members this project calls.
package org.telegram.ui.Components;

public class AnimatedIconDrawable {
    public int currentFrame;
    public int stopFrame = -1;
    public boolean running;

    public void setFrame(int frame) {
        this.currentFrame = frame;
    }

    public void setFrame(int frame, boolean a, boolean b) {
        this.currentFrame = frame;
    }

    public void stopAtFrame(int frame) {
        this.stopFrame = frame;
    }

    public void start() {
        this.running = true;
    }
}
