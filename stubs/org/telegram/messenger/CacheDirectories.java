// Stand-in for the host app's CacheDirectories: only the members this project calls.
package org.telegram.messenger;

import java.io.File;

public class CacheDirectories {
    public static boolean checkInProgress;
    public static long lastCheckTime;

    public static File cacheDir;

    public static File getCacheDir() {
        return cacheDir;
    }
}
