// Stand-in for the host app's MapItemRegistry: only the members this project calls.
package org.telegram.messenger;

import java.util.ArrayList;

public class MapItemRegistry {
    public final ArrayList<Object> items = new ArrayList<>();
}
