// Stand-in for the host app's WebProgressView: only the members this project calls.
package app.callbacks;

import android.content.Context;
import android.view.View;

public class WebProgressView extends View {
    public float loadProgress;

    public WebProgressView(Context context) {
        super(context);
    }

    public void setLoadProgress(float progress) {
        loadProgress = progress;
    }
}
