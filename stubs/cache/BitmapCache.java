// Stand-in for the host app's BitmapCache: only the members this project calls.
package cache;

public class BitmapCache {
    public Object bitmaps;
    public Object entries;
}
