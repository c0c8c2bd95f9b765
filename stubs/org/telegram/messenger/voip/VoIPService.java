// Stand-in for the host app's VoIPService: only the members this project calls.
package org.telegram.messenger.voip;

public class VoIPService {
    public static VoIPService sharedInstance;

    public boolean micMute;

    public static VoIPService getSharedInstance() {
        return sharedInstance;
    }

    public boolean isMicMute() {
        return micMute;
    }

    public void setMicMute(boolean mute, boolean hold, boolean send) {
        this.micMute = mute;
    }
}
