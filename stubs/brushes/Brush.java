// Stand-in for the host app's Brush: only the members this project calls.
package brushes;

import java.util.ArrayList;
import java.util.List;

public class Brush {
    /** The stand-in's brush list holds one plain brush. */
    public static final List<Brush> BRUSHES = new ArrayList<>(List.of(new Brush()));
}
