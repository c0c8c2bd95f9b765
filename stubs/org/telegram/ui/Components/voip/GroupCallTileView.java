// Stand-in for the host app's GroupCallTileView: only the members this project calls.
package org.telegram.ui.Components.voip;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.tgnet.TLRPC;

public class GroupCallTileView extends FrameLayout {
    public final GroupCallPipHost host;
    public final String key;
    public GroupCallParticipantInfo info;
    public VideoView videoView;
    public final GroupCallAvatarView avatarView;
    public final TextView nameText;
    public final float[] fromRect = new float[4];
    public final float[] toRect = new float[4];
    public final float[] currentRect = new float[4];
    public float fromAlpha;
    public float toAlpha;
    public TLRPC.GroupCallParticipant subscribedParticipant;
    public Object remoteSink;
    public Object remoteSinkTag;
    public float videoAspectRatio;
    public float layoutAspectRatio;
    public boolean laidOut;
    public long lastFrameTime;
    public long appearTime;
    public long videoStartTime;
    public boolean showingVideo;
    public long shownPeerId;
    public boolean speaking;
    public int targetWidth;
    public int targetHeight;
    public boolean released;

    public GroupCallTileView(GroupCallPipHost host, Context context, String key, GroupCallParticipantInfo info) {
        super(context);
        this.host = host;
        this.key = key;
        this.info = info;
        avatarView = new GroupCallAvatarView(context);
        addView(avatarView);
        nameText = new TextView(context);
        addView(nameText);
    }

    public void release() {
        released = true;
    }

    /** The stand-in has no video to measure: the aspect ratio stays as it is. */
    public void updateVideoAspect(boolean notify) {
    }

    /** The stand-in subscribes to nothing. */
    public void subscribe() {
    }

    public static class VideoView {
        public final Renderer renderer = new Renderer();
    }

    public static class Renderer {
        public boolean firstFrameRendered;

        public boolean isFirstFrameRendered() {
            return firstFrameRendered;
        }
    }
}
