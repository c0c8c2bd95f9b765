// Stand-in for the host app's ChatActionDelegate: only the members this project calls.
package org.telegram.ui;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.TextureView;

import java.util.ArrayList;

import org.telegram.messenger.MessageObject;

import hosts.CallbackHost;

public interface ChatActionDelegate {
    void drawOverlay(Canvas canvas, RectF rect, float x, float y, float scale, int alpha, boolean animated);

    CallbackHost getCallbackHost();

    CallbackHost getHelper();

    boolean isReady();

    boolean isScrolling();

    void onClosed();

    void onFocusChanged(boolean focused);

    void onMessageUpdated(MessageObject message);

    void onReady();

    void onScrollState(boolean scrolling);

    TextureView getTextureView();

    void onItemsChanged(ArrayList items);
}
