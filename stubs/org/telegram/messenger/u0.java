// Stand-in for the host app's u0 (ApplicationLoader): only the members this project calls.
package org.telegram.messenger;

public class u0 {
    /** How often startPushService was called. */
    public static int pushServiceStarts;

    /** startPushService: the stand-in has no service to start, so it only counts the call. */
    public static void s() {
        pushServiceStarts++;
    }
}
