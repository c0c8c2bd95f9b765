/*
 * Reacts to a popup window closing. It clears the container's popupWindow reference and fades the
 * anchor view to transparent over 150 ms, handing the end of the fade to a callback. Mode 0 treats
 * the container as a PopupHost and uses AnimatorCallback code 4. Any other mode treats it as a
 * PopupActivity and uses VoipAnimatorCallback code 12.
 */
package org.telegram.ui.Components;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import org.telegram.ui.PopupActivity;
import org.telegram.ui.Components.voip.VoipAnimatorCallback;

import overlay.OverlayView;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int mode;
    public final ViewGroup container;
    public final View anchor;
    public final FrameLayout layout;
    public final ViewTreeObserver.OnPreDrawListener preDrawListener;

    public PopupDismissListener(ViewGroup container, View anchor, FrameLayout layout, ViewTreeObserver.OnPreDrawListener preDrawListener, int mode) {
        this.mode = mode;
        this.container = container;
        this.anchor = anchor;
        this.layout = layout;
        this.preDrawListener = preDrawListener;
    }

    @Override
    public final void onDismiss() {
        switch (this.mode) {
            case 0: {
                ((PopupHost) container).popupWindow = null;
                View anchorView = (OverlayView) anchor;
                // Cancelling the current view animation first keeps an earlier animation from
                // running alongside the fade.
                anchorView.animate().cancel();
                anchorView.animate().alpha(0.0f).setDuration(150L).setListener(new AnimatorCallback(this, 4));
                return;
            }
            default: {
                ((PopupActivity) container).popupWindow = null;
                View anchorView = (OverlayView) anchor;
                anchorView.animate().cancel();
                anchorView.animate().alpha(0.0f).setDuration(150L).setListener(new VoipAnimatorCallback(this, 12));
                return;
            }
        }
    }
}
