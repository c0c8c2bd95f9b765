// Stand-in for the host app's EditedMediaInfo: only the members this project calls.
package org.telegram.messenger;

import java.util.ArrayList;

public class EditedMediaInfo {
    public long startTime;
    public long endTime;
    public long estimatedDuration;
    public boolean fromPhoto;
    public Object filterState;
    public String paintPath;
    public ArrayList<Object> mediaEntities;
    public Object cropState;
    public int framerate;
    public int resultWidth;
    public int resultHeight;
    public int originalWidth;
    public int originalHeight;
    public String originalPath;
    public boolean isStory;
    public String coverPath;
    public long coverFrame;
}
