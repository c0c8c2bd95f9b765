// Stand-in for the host app's DelayedActionView: only the members this project calls.
package org.telegram.ui.Components;

public class DelayedActionView {
    public Runnable scheduledAction;
}
