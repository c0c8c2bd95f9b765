// Stand-in for the host app's ColorUtils: only the members this project calls.
package colors;

import android.graphics.Color;

public class ColorUtils {
    /** Each ARGB channel moved from the first colour towards the second by the ratio. */
    public static int blend(float ratio, int from, int to) {
        float inverse = 1f - ratio;
        return Color.argb(
                (int) (Color.alpha(from) * inverse + Color.alpha(to) * ratio),
                (int) (Color.red(from) * inverse + Color.red(to) * ratio),
                (int) (Color.green(from) * inverse + Color.green(to) * ratio),
                (int) (Color.blue(from) * inverse + Color.blue(to) * ratio));
    }
}
