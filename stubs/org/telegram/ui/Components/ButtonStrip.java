// Stand-in for the host app's ButtonStrip: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC;

public class ButtonStrip {
    public final TLRPC.User[] users = new TLRPC.User[3];
    public boolean trimmed;

    public void setButton(int index, int account, TLRPC.User user) {
        users[index] = user;
    }

    public void setTrimmed(boolean trimmed) {
        this.trimmed = trimmed;
    }
}
