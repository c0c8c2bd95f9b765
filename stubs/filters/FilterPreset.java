// Stand-in for the host app's FilterPreset: only the members this project calls.
package filters;

import java.util.ArrayList;

public class FilterPreset {
    public static final ArrayList<Object> presets = new ArrayList<>();
}
