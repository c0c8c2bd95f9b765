// Stand-in for the host app's GroupCallParticipantInfo: only the members this project calls.
package org.telegram.ui.Components.voip;

import org.telegram.tgnet.TLRPC;

public class GroupCallParticipantInfo {
    public TLRPC.GroupCallParticipant participant;
    public boolean isPresentation;
}
