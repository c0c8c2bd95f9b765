// Stand-in for the host app's RLottieNative: only the members this project calls.
package org.telegram.ui.Components;

public class RLottieNative {
    public boolean recycled;

    public void recycle() {
        recycled = true;
    }
}
