// Stand-in for the host app's ChatInviteController: only the members this project calls.
package org.telegram.ui.Components;

import java.util.HashMap;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.InviteRevokeListener;

public class ChatInviteController {
    public final HashMap<Long, TLRPC.User> users = new HashMap<>();
    public TLRPC.TL_chatInviteExported invite;
    public u4.f0_2 adapter;
    public InviteRevokeListener revokeListener;
}
