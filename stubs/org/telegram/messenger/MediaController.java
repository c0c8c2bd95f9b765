// Stand-in for the host app's MediaController: only the members this project calls.
package org.telegram.messenger;

public class MediaController {
    /** Instance. */
    public static MediaController f2;

    /** The message now playing. */
    public lj v0;

    public static MediaController getInstance() {
        return B();
    }

    public void updatePlayback(int a, int b, boolean c, boolean d) {
    }

    /** getInstance. */
    public static synchronized MediaController B() {
        if (f2 == null) {
            f2 = new MediaController();
        }
        return f2;
    }

    public boolean recordingPaused;

    public boolean isRecordingPaused() {
        return recordingPaused;
    }

    public void toggleRecordingPause(int guid) {
        recordingPaused = !recordingPaused;
    }
}
