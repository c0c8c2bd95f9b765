// Stand-in for the host app's CameraController: only the members this project calls.
package org.telegram.messenger.camera;

public class CameraController {
    public static void notifyCameraState(CameraController controller, boolean state) {
    }
}
