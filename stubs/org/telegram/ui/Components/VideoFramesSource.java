// Stand-in for the host app's VideoFramesSource: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

public class VideoFramesSource {
    public final ArrayList<Object> frames = new ArrayList<>();
    public int videoDuration;

    /** The frame sheet holding the given second; null when none is held. */
    public Object getFrameAt(int second) {
        return null;
    }

    public int getVideoDuration() {
        return videoDuration;
    }
}
