// Stand-in for the host app's SeekBarWaveform: only the members this project calls.
package org.telegram.ui.Components;

import android.view.View;

public class SeekBarWaveform {
    public final WaveAnimator waveAnimator = new WaveAnimator();
    public View parentView;

    /** Animates the waveform in or out. */
    public static class WaveAnimator {
        public boolean value;
        public int duration;

        public void set(boolean value, int duration) {
            this.value = value;
            this.duration = duration;
        }
    }
}
