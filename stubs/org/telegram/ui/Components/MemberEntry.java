// Stand-in for the host app's MemberEntry: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.tgnet.TLObject;

public class MemberEntry {
    public TLObject peer;
    public int count;

    public MemberEntry(TLObject peer, int count) {
        this.peer = peer;
        this.count = count;
    }
}
