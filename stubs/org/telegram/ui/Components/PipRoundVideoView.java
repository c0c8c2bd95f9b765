// Stand-in for the host app's PipRoundVideoView: only the members this project calls.
package org.telegram.ui.Components;

public class PipRoundVideoView {
    public android.animation.Animator showAnimator;
    public boolean closed;

    public void close(boolean animated) {
        closed = true;
    }
}
