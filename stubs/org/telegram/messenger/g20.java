// Stand-in for the host app's g20: only the members this project calls.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class g20 {
    /** getUserName: the stand-in's users carry no name, so null. */
    public static String p(TLRPC.User user) {
        return null;
    }
}
