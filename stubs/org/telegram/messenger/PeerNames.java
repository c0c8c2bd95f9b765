// Stand-in for the host app's PeerNames: only the members this project calls.
package org.telegram.messenger;

public class PeerNames {
    public static String getName(int account, long peerId) {
        return null;
    }
}
