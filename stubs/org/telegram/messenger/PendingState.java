// Stand-in for the host app's PendingState: only the members this project calls.
package org.telegram.messenger;

public class PendingState {
    public static Object current;
}
