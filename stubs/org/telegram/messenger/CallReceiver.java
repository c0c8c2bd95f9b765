// Stand-in for the host app's CallReceiver: only the members this project calls.
package org.telegram.messenger;

public class CallReceiver {
    public static void reset() {
    }
}
