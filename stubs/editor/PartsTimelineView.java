// Stand-in for the host app's PartsTimelineView: only the members this project calls.
package editor;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class PartsTimelineView extends View {
    public final ArrayList<PartItem> items = new ArrayList<>();
    public long position;

    public PartsTimelineView(Context context) {
        super(context);
    }

    public void seekTo(long position, boolean direct) {
        this.position = position;
    }
}
