// Stand-in for the host app's FileLog: only the members this project calls.
package org.telegram.messenger;

public class FileLog {
    public static void error(Throwable e) {
    }

    public static void log(String message) {
    }

    public static void e(Throwable e) {
    }

    public static void debug(String message) {
    }
}
