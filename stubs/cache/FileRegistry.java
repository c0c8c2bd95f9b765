// Stand-in for the host app's FileRegistry: only the members this project calls.
package cache;

import java.util.HashMap;

public class FileRegistry {
    public final Object lock = new Object();
    public final HashMap<Long, java.io.File> files = new HashMap<>();
}
