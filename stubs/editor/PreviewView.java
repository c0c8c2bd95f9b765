// Stand-in for the host app's PreviewView: only the members this project calls.
package editor;

import org.telegram.ui.Components.PlayerController;

public class PreviewView {
    public MediaEntry entry;
    public PlayerController player;
    public PlayerController roundPlayer;
    public PartsTimelineView partsTimeline;
    public PartItem selected;
    public boolean collage;
    public long position;

    public void select(PartItem item) {
        selected = item;
    }

    public void set(MediaEntry entry, Runnable whenReady, boolean animated) {
        this.entry = entry;
    }

    public void seekTo(long position) {
        this.position = position;
    }

    public boolean isCollage() {
        return collage;
    }

    public void onAudioChanged(boolean changed) {
    }

    public void onVideoChanged() {
    }

    public void onRoundChanged(boolean changed) {
    }

    public void toggle(int type, boolean value) {
    }
}
