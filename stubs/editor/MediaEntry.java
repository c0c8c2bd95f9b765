// Stand-in for the host app's MediaEntry: only the members this project calls.
package editor;

import java.io.File;
import java.util.ArrayList;

public class MediaEntry {
    public File tempFile;
    public String tempFilePath;
    public ArrayList<MediaEntry> parts;
    public long id;
    public float alpha;
    public float delta;
    public float speed;
    public float cornerRadius;
    public long duration;
    public float offset;
    public float panX;
    public float panY;
    public float pitch;
    public float progress;
    public float scaleFactor;
    public long startTime;
    public float zoom;
    public boolean changed;
}
