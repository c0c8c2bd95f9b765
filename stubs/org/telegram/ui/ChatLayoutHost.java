// Stand-in for the host app's ChatLayoutHost: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ChatLayoutHost {
    public static class TransitionContainer extends FrameLayout {
        public final ArrayList<Object> transitions = new ArrayList<>();
        public View contentView;

        public TransitionContainer(Context context) {
            super(context);
        }

        public void updateTransitions() {
        }
    }
}
