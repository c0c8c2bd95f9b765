// Stand-in for the host app's j_2: only the members this project calls.
package l2;

import java.util.HashMap;

public class j_2 {
    public final HashMap<String, String> metadata = new HashMap<>();

    public l2.e c() {
        l2.e builder = new l2.e();
        builder.metadata.putAll(metadata);
        return builder;
    }
}
