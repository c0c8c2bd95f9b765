// Stand-in for the host app's ThumbnailRenderer: only the members this project calls.
package thumbnails;

import cache.BitmapCache;

public class ThumbnailRenderer {
    public static BitmapCache bitmapCache;
    public static int slotCount;
}
