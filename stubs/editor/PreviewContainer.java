// Stand-in for the host app's PreviewContainer: only the members this project calls.
package editor;

import android.view.View;

public class PreviewContainer {
    public View contentView;
}
