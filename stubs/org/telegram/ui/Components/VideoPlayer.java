// Stand-in for the host app's VideoPlayer: only the members this project calls.
package org.telegram.ui.Components;

import android.net.Uri;

public class VideoPlayer {
    public k2.j0_2 exoPlayer;
    public Uri uri;
    public long duration;
    public long currentPosition;

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }
}
