// Stand-in for the host app's DebugFlags: only the members this project calls.
package org.telegram.messenger;

public class DebugFlags {
    public static boolean logsEnabled;
}
