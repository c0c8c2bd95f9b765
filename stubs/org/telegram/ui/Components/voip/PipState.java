// Stand-in for the host app's PipState: only the members this project calls.
package org.telegram.ui.Components.voip;

public class PipState {
    public static long stateKey;

    public static long getStateKey() {
        return stateKey;
    }
}
