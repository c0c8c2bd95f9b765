// Stand-in for the host app's AnimatedFileDrawable: only the members this project calls.
package org.telegram.ui.Components;

public class AnimatedFileDrawable {
    public long seekPosition;

    /** Records the position sought. */
    public void seekTo(long position, boolean removeFirstFrame, boolean force) {
        seekPosition = position;
    }
}
