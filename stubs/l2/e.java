// Stand-in for the host app's e: only the members this project calls.
package l2;

import java.util.HashMap;

public class e {
    public final HashMap<String, String> metadata = new HashMap<>();

    public void a(String name, String value) {
        metadata.put(name, value);
    }

    public l2.j_2 d() {
        l2.j_2 event = new l2.j_2();
        event.metadata.putAll(metadata);
        return event;
    }
}
