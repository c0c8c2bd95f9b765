// Stand-in for the host app's VoipAudioManager: only the members this project calls.
package org.telegram.messenger.voip;

import android.media.AudioManager;

public class VoipAudioManager {
    public static void applyAudioState(AudioManager manager, boolean state) {
    }
}
