/*
 * Touch listener that ignores the view it is attached to. It forwards each event to its handler,
 * along with the host's current touchTarget and a shared TouchState, and the handler's return
 * value decides whether the event is consumed.
 */
package org.telegram.ui.Components;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchListener implements View.OnTouchListener {
    public final TouchHost host;
    public final TouchHandler handler;
    public final TouchState state;

    public ViewTouchListener(TouchHost host, TouchHandler handler, TouchState state) {
        this.host = host;
        this.handler = handler;
        this.state = state;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // touchTarget is read at every event, so a change to it on the host applies from the next
        // touch onward.
        return this.handler.handleTouch(this.host.touchTarget, this.state, motionEvent);
    }
}
