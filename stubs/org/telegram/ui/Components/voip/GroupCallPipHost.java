// Stand-in for the host app's GroupCallPipHost: only the members this project calls.
package org.telegram.ui.Components.voip;

import java.util.ArrayList;

import org.telegram.messenger.ChatObject;
import org.telegram.messenger.GroupCall;

public class GroupCallPipHost {
    public float aspectRatio;
    public VoipPipWindow pipWindow;

    /** The stand-in knows no visible participants: an empty list. */
    public static ArrayList<Object> getVisibleParticipants(long selfId, GroupCall call) {
        return new ArrayList<>();
    }

    /** The participant's peer id, marked when it is a presentation. */
    public static String getKey(GroupCallParticipantInfo info) {
        long peerId = info.participant != null ? ChatObject.getPeerId(info.participant.peer) : 0;
        return peerId + (info.isPresentation ? "_presentation" : "");
    }
}
