// Stand-in for the host app's PreviewCell: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class PreviewCell extends FrameLayout {
    public AnimationView animationView = new AnimationView();

    public PreviewCell(Context context) {
        super(context);
    }

    public void updateColors() {
    }

    public static class AnimationView {
        public int restarts;

        public void restart() {
            restarts++;
        }
    }
}
