// Stand-in for the host app's TimelineListener: only the members this project calls.
package editor;

public interface TimelineListener {
    void clearSelection();

    void seekTo(long position, boolean direct);

    void selectItem(int index);

    void setItemAlpha(float value, int index);

    void setItemDelta(float value, int index);

    void setItemSpeed(float value, int index);

    void setItemId(int index, long id);

    void setCornerRadius(float radius);

    void setDuration(long duration);

    void setMuted(boolean muted);

    void setOffset(float offset);

    void setPanX(float value);

    void setPanY(float value);

    void setPitch(float pitch);

    void setProgress(boolean fromUser, float progress);

    void setScaleFactor(float scale);

    void setSpeed(float speed);

    void setStartTime(long startTime);

    void setZoom(float zoom);
}
