// Stand-in for the host app's LogConfig: only the members this project calls.
package org.telegram.messenger;

public class LogConfig {
    public static boolean enabled;
}
