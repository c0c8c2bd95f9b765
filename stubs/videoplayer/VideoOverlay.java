// Stand-in for the host app's VideoOverlay: only the members this project calls.
package videoplayer;

import android.view.View;

public class VideoOverlay {
    public View view;
}
