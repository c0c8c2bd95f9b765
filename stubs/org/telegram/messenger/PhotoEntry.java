// Stand-in for the host app's PhotoEntry: only the members this project calls.
package org.telegram.messenger;

import java.util.ArrayList;

public class PhotoEntry {
    public final int bucketId;
    public final String path;
    public final int orientation;
    public final boolean isVideo;
    public final int width;
    public final int height;
    public CharSequence caption;
    public ArrayList<Object> entities;

    public PhotoEntry(int bucketId, String path, int orientation, boolean isVideo, int width, int height) {
        this.bucketId = bucketId;
        this.path = path;
        this.orientation = orientation;
        this.isVideo = isVideo;
        this.width = width;
        this.height = height;
    }
}
