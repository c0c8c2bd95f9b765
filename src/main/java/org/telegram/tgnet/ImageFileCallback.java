/*
 * Acts in one of two roles set by its constructor. With an ImageResultListener, onImageReady sends
 * the listener an ImageResult built from the loaded bitmap, the mode and any thumbnail pattern
 * list, then queues a storage task for mode 0 or 1. With a String, Play Integrity task success or
 * failure is forwarded to ConnectionsManager along with mode, id and account.
 */
package org.telegram.tgnet;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

import java.io.File;
import java.util.List;

import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.AccountInstance;
import org.telegram.messenger.ImageReceiverCallback;
import org.telegram.messenger.PatternSaveTask;
import org.telegram.messenger.ImageResultListener;
import org.telegram.messenger.CacheDirectories;
import org.telegram.messenger.StorageTask;

import patterns.ImageResult;
import patterns.ListDrawable;
import util.FileNameBuilder;

public final class ImageFileCallback implements OnSuccessListener, OnFailureListener, ImageReceiverCallback {

    public final int mode;
    public final Object payload;
    public final int acc;
    public final long id;

    /**
     * onImageReady casts payload to ImageResultListener, so only an ImageReceiver should call back
     * objects built here.
     */
    public ImageFileCallback(final int mode, final int acc, final long id, final ImageResultListener payload) {
        this.mode = mode;
        this.payload = payload;
        this.acc = acc;
        this.id = id;
    }

    /**
     * dcType is stored as id; onSuccess and onFailure cast payload back to String.
     */
    public ImageFileCallback(final int mode, final long dcType, String payload, int acc) {
        this.mode = mode;
        this.id = dcType;
        this.acc = acc;
        this.payload = payload;
    }

    @Override
    public void onImageReady(final ImageReceiver imageReceiver, final boolean success, final boolean isThumb, final boolean memCache) {
        final var mode = this.mode;
        final var listener = ((ImageResultListener) payload);
        // Copied first because the local acc declared below shadows the field.
        final var account = acc;
        final var id = this.id;
        final var img = imageReceiver.getImageHolder();
        final var thumb = imageReceiver.getThumbHolder();
        final List pattern;
        // If loading failed or there is no image holder, the listener is never called and nothing
        // is saved.
        if (success && img != null) {
            if (thumb != null && thumb.drawable instanceof ListDrawable) {
                pattern = ((ListDrawable) thumb.drawable).items;
            } else {
                pattern = null;
            }
            // falls back to the drawable's bitmap; may stay null
            final var bitmap = img.bitmap != null ? img.bitmap : (img.drawable instanceof BitmapDrawable ? ((BitmapDrawable) img.drawable).getBitmap() : null);
            // The listener hears the result before any save task is queued.
            listener.onResult(new ImageResult(bitmap, mode, pattern));

            final var acc = AccountInstance.getInstance(account);
            // Any other mode notifies the listener only.
            if (mode == 0) {
                // save the image to the account's file for this id
                final var file = acc.getFile(id);
                AccountInstance.storageQueue.postTask(new StorageTask(23, file, bitmap));
            } else if (mode == 1) {
                // The file name comes from id with a pattern_ prefix and .pgm.gz suffix, placed
                // under the cache directory.
                final var targetFile = new File(CacheDirectories.getCacheDir(), FileNameBuilder.build(id, "pattern_", ".pgm.gz"));
                AccountInstance.storageQueue.postTask(new PatternSaveTask(targetFile, pattern, bitmap, 12));
            }
        }
    }

    /**
     * Per-drawable and detach events are ignored; only onImageReady acts on a load.
     */
    @Override
    public void onImageDrawable(int imageIndex, Drawable drawable) {
    }

    @Override
    public void onImageDetached(ImageReceiver imageReceiver) {
    }

    @Override
    public void onFailure(Exception e) {
        ConnectionsManager.notifyFailure(mode, id, acc, (String) payload, e);
    }

    @Override
    public void onSuccess(Object o) {
        ConnectionsManager.notifySuccess(mode, id, acc, (String) payload, (IntegrityTokenResponse) o);
    }
}
