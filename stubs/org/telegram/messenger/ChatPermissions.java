// Stand-in for the host app's ChatPermissions: only the members this project calls.
package org.telegram.messenger;

public class ChatPermissions {
    public static boolean isAllowed(int account, int permission, long peerId) {
        return false;
    }
}
