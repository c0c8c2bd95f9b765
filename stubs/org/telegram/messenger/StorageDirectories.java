// Stand-in for the host app's StorageDirectories: only the members this project calls.
package org.telegram.messenger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class StorageDirectories {
    /** The directory for each type, as set. */
    public static final Map<Integer, File> directories = new HashMap<>();

    public static File getDirectory(int type) {
        return directories.get(type);
    }
}
