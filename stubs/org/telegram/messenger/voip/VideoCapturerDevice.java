// Stand-in for the host app's VideoCapturerDevice: only the members this project calls.
package org.telegram.messenger.voip;

public class VideoCapturerDevice {
    public static void notifyCapturerState(VideoCapturerDevice device, boolean state) {
    }
}
