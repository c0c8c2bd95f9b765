// Stand-in for the host app's TimelineView: only the members this project calls.
package editor;

public class TimelineView {
    public boolean hasRoundVideo;

    public void setHasRoundVideo(boolean hasRoundVideo) {
        this.hasRoundVideo = hasRoundVideo;
    }
}
