// Stand-in for the host app's GiftRecipientsController: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;

public class GiftRecipientsController {
    public int currentAccount;
    public int cellMode;
    public final ArrayList<TLRPC.Peer> peers = new ArrayList<>();
    public TLRPC.Peer selectedPeer;
}
