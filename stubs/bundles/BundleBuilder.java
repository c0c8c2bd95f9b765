// Stand-in for the host app's BundleBuilder: only the members this project calls.
package bundles;

import android.os.Bundle;

public class BundleBuilder {
    public static Bundle withBoolean(String key, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        return bundle;
    }
}
