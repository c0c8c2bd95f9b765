// Stand-in for the host app's StoragePaths: only the members this project calls.
package org.telegram.messenger;

import java.io.File;
import java.util.HashMap;

public class StoragePaths {
    /** The directory of each type, as set. */
    public static final HashMap<Integer, File> directories = new HashMap<>();

    public static File getDirectory(int type) {
        return directories.get(type);
    }
}
