// Stand-in for the host app's AnimatedEmojiDrawable: only the members this project calls.
package org.telegram.ui.Components;

import android.util.LongSparseArray;
import android.util.SparseArray;

public class AnimatedEmojiDrawable {
    /** Drawables kept per cache type, each keyed by document id. */
    public static SparseArray<LongSparseArray<AnimatedEmojiDrawable>> cache;
    public static Runnable cleanupTask;

    public boolean inUse;
}
