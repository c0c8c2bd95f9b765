// Stand-in for the host app's BuildFlags: only the members this project calls.
package org.telegram.messenger;

public class BuildFlags {
    public static boolean debug;
}
