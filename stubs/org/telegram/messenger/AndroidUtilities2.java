// Stand-in for the host app's AndroidUtilities2: only the members this project calls.
package org.telegram.messenger;

public class AndroidUtilities2 {
    public static boolean alertShown;
    public static Object pendingInstance;
    public static int stateId;

    public static void reset() {
    }

    public static boolean defaultThemeEnabled;

    public static int bubbleRadius;
}
