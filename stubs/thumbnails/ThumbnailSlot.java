// Stand-in for the host app's ThumbnailSlot: only the members this project calls.
package thumbnails;

public class ThumbnailSlot {
}
