// Stand-in for the host app's k61 (the video player): only the members this project calls.
package org.telegram.ui.Components;

public class k61 {
    /** Whether it is muted, as last set. */
    public boolean muted;
    /** The volume, as last set. */
    public float volume = 1f;

    /** setMute. */
    public void t0(boolean value) {
        muted = value;
    }

    /** setVolume. */
    public void B0(float value) {
        volume = value;
    }
}
