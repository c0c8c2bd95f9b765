// Stand-in for the host app's CategoryNames: only the members this project calls.
package org.telegram.ui.Components;

public class CategoryNames {
    /** The stand-in has no names: the key comes back. */
    public static String getDisplayName(String key, Object locale, Object fallback) {
        return key;
    }
}
