// Stand-in for the host app's g20: only the members this project calls.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class g20 {
    /** getUserName: the first and last name joined by a space. */
    public static String p(TLRPC.User user) {
        return UserNames.getName(user);
    }
}
