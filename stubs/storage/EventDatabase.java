// Stand-in for the host app's EventDatabase: only the members this project calls.
package storage;

import android.content.Context;

public class EventDatabase {
    public static int schemaVersion;

    public final int version;
    public final Context context;
    public final String name;

    public EventDatabase(int version, Context context, String name) {
        this.version = version;
        this.context = context;
        this.name = name;
    }
}
