// Stand-in for the host app's CameraAttachLayout: only the members this project calls.
package camera;

import android.os.Handler;
import android.os.Looper;

public class CameraAttachLayout {
    public boolean cameraDisabled;
    public boolean initScheduled;
    public boolean closed;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Runnable afterInitRunnable;
}
