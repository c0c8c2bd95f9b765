package app.telbero.extension.telegram.misc;

import android.view.View;

/** Haptic feedback asked for by host views. A missing view plays nothing. */
public final class Haptics {

    private Haptics() {
    }

    /**
     * Plays {@code feedback}, a HapticFeedbackConstants value, on {@code view} under the user's
     * system setting for touch feedback. Returns whether it played.
     */
    public static boolean tap(View view, int feedback) {
        return view != null && view.performHapticFeedback(feedback);
    }

    /**
     * Like tap, with HapticFeedbackConstants flags, e.g. 2 to play it even when the system
     * setting for touch feedback is off.
     */
    public static boolean tapWithFlags(View view, int feedback, int flags) {
        return view != null && view.performHapticFeedback(feedback, flags);
    }
}
