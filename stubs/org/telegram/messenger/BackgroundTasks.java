// Stand-in for the host app's BackgroundTasks: only the members this project calls.
package org.telegram.messenger;

public class BackgroundTasks {
    public static void runPending() {
    }
}
