// Stand-in for the host app's ScheduledCleanup: only the members this project calls.
package org.telegram.messenger;

public class ScheduledCleanup {
    public static void execute() {
    }
}
