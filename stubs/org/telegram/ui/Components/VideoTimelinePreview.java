// Stand-in for the host app's VideoTimelinePreview: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import org.telegram.messenger.ImageReceiver;

public class VideoTimelinePreview extends View {
    public ImageReceiver imageReceiver = new ImageReceiver();
    public VideoFramesSource framesSource;
    public ArrayList<Object> keyframes;
    public float position;
    public int frameX;
    public int frameY;
    public int frameWidth;
    public int frameHeight;
    public int keyframeWidth;
    public int keyframeHeight;
    public boolean hasFrame;

    public VideoTimelinePreview(Context context) {
        super(context);
    }
}
