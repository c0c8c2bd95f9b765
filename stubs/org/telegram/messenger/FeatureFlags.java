// Stand-in for the host app's FeatureFlags: only the members this project calls.
package org.telegram.messenger;

public class FeatureFlags {
    /** The flags switched on, as a bit mask. */
    public static int flags;

    public static boolean isEnabled(int flag) {
        return (flags & flag) != 0;
    }
}
