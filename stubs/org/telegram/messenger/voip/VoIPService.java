// Stand-in for the host app's VoIPService: only the members this project calls.
package org.telegram.messenger.voip;

public class VoIPService {
    public static VoIPService sharedState;

    public static VoIPService getSharedState() {
        return sharedState;
    }

    public boolean callAccepted;

    public void acceptIncomingCall() {
        callAccepted = true;
    }

    public static VoIPService sharedInstance;

    public boolean micMute;

    public static void notifyServiceState(VoIPService service, boolean state) {
    }

    public static VoIPService getSharedInstance() {
        return sharedInstance;
    }

    public boolean isMicMute() {
        return micMute;
    }

    /**
     * Only stores mute and ignores hold and send; the host app's service also applies the mute to
     * the running call.
     */
    public void setMicMute(boolean mute, boolean hold, boolean send) {
        this.micMute = mute;
    }

    public org.telegram.messenger.GroupCall groupCall;
    public long selfId;
    public int callState;
    public org.telegram.tgnet.TLRPC.Chat chat;
    public int account;

    public long getSelfId() {
        return selfId;
    }

    public int getCallState() {
        return callState;
    }

    public org.telegram.tgnet.TLRPC.Chat getChat() {
        return chat;
    }

    public int getAccount() {
        return account;
    }

    public void removeExtraRemoteSink(org.telegram.tgnet.TLRPC.GroupCallParticipant participant, Object remoteSink, Object tag) {
    }
}
