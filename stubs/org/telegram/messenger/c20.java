// Stand-in for the host app's c20 (UserConfig): only the members this project calls.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class c20 {
    public static final c20[] u0 = new c20[16];
    public static int t0;

    public TLRPC.User currentUser;
    public long clientUserId;
    public boolean activated;

    public static synchronized c20 i(int num) {
        if (u0[num] == null) {
            u0[num] = new c20();
        }
        return u0[num];
    }

    public TLRPC.User f() {
        return currentUser;
    }

    public long e() {
        return clientUserId;
    }

    public boolean p() {
        return activated;
    }
}
