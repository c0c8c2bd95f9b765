// Stand-in for the host app's ImageReceiverCallback: only the members this project calls.
package org.telegram.messenger;

import android.graphics.drawable.Drawable;

public interface ImageReceiverCallback {
    default void onImageReady(ImageReceiver imageReceiver, boolean set, boolean thumb, boolean memCache) {
    }

    default void onImageDrawable(int imageIndex, Drawable drawable) {
    }

    default void onImageDetached(ImageReceiver imageReceiver) {
    }

    default void onImageUpdated(ImageReceiver imageReceiver, boolean set, boolean thumb, boolean memCache) {
    }

    default void onDrawableLoaded(int imageIndex, Drawable drawable) {
    }

    default void onAnimationReady(ImageReceiver imageReceiver) {
    }

    default void onDrawableChanged(int currentAttachLayer, Drawable newDrawable) {
    }

    default void onImageReceived(ImageReceiver imageReceiver) {
    }

    default void onImageLoaded(ImageReceiver imageReceiver, boolean set, boolean thumb, boolean memCache) {
    }
}
