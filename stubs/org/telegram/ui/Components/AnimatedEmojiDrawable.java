// Stand-in for the host app's AnimatedEmojiDrawable: only the members this project calls.
package org.telegram.ui.Components;

import android.util.LongSparseArray;
import android.util.SparseArray;

public class AnimatedEmojiDrawable {
    /** Drawables kept per cache type, each keyed by document id. */
    public static SparseArray<LongSparseArray<AnimatedEmojiDrawable>> cache;
    public static Runnable cleanupTask;

    public boolean inUse;

    public static SparseArray<AnimatedEmojiDrawable> instances = new SparseArray<>();

    public void updateAll() {
    }

    public int cacheType;
    public int account;
    public long documentId;
    public final java.util.ArrayList<Runnable> invalidateListeners = new java.util.ArrayList<>();
    public android.graphics.ColorFilter colorFilter;
    public final android.graphics.Rect bounds = new android.graphics.Rect();
    public int alpha = 255;

    public AnimatedEmojiDrawable() {
    }

    public AnimatedEmojiDrawable(int cacheType, int account, long documentId) {
        this.cacheType = cacheType;
        this.account = account;
        this.documentId = documentId;
    }

    public void addInvalidateListener(Runnable listener) {
        invalidateListeners.add(listener);
    }

    public void setColorFilter(android.graphics.ColorFilter filter) {
        this.colorFilter = filter;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * draw paints nothing in this stub, unlike the host app's AnimatedEmojiDrawable, which renders
     * the emoji's image into its bounds.
     */
    public void draw(android.graphics.Canvas canvas) {
    }
}
