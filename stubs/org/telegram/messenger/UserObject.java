// Stand-in for the host app's UserObject: only the members this project calls.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class UserObject {
    public static String getUserName(TLRPC.User user) {
        return null;
    }
}
