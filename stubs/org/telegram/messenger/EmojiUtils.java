// Stand-in for the host app's EmojiUtils: only the members this project calls.
package org.telegram.messenger;

import android.graphics.Paint;

public class EmojiUtils {
    /** The stand-in has no emoji art: the text comes back unchanged. */
    public static CharSequence replace(CharSequence text, Paint.FontMetricsInt fontMetrics, boolean createNew, Object emojiOnly, int size) {
        return text;
    }
}
