// Stand-in for the host app's ChatActivityEnterView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ChatActivityEnterView extends FrameLayout {
    public static int sharedState;

    public boolean recordingActive;
    public boolean pausedDuringRecording;
    public int recordingGuid;
    public RecordIndicator recordIndicator = new RecordIndicator();
    public View recordControlView;

    public ChatActivityEnterView(Context context) {
        super(context);
    }

    public void refreshControls() {
    }

    public float recordCircleAlpha;
    public float recordCircleScale;

    /** The voice record circle. */
    public static class RecordCircle extends View {
        public float radius;
        public boolean voiceEnterTransitionInProgress;
        public boolean skipDraw;
        public float drawingCx;
        public float drawingCy;
        public WaveDrawable innerWave;
        public WaveDrawable outerWave;
        public float showProgress;
        public ChatActivityEnterView enterView;

        public RecordCircle(Context context) {
            super(context);
        }
    }
}
