// Stand-in for the host app's PhotoEditorState: only the members this project calls.
package org.telegram.ui.Components;

public class PhotoEditorState {
    public void apply(Object target, boolean flag) {
    }

    public org.telegram.messenger.EditedMediaInfo editInfo;
    public long duration;
    public Object filterState;
    public String paintPath;
    public java.util.ArrayList<Object> mediaEntities;
    public Object cropState;
    public String coverPath;
    public long coverFrame;
    public PhotoSendDelegate delegate;

    /** Sends the edited photo. */
    public interface PhotoSendDelegate {
        void sendPhoto(org.telegram.messenger.PhotoEntry photoEntry, org.telegram.messenger.EditedMediaInfo editInfo, boolean notify, int scheduleDate, int scheduleRepeatPeriod, boolean forceDocument, long effectId);
    }
}
