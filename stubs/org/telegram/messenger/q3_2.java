// Stand-in for the host app's q3_2: only the members this project calls.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class q3_2 {
    public static boolean r0(TLRPC.Chat chat) {
        return false;
    }
}
