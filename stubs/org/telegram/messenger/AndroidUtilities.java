// Stand-in for the host app's AndroidUtilities: only the members this project calls.
package org.telegram.messenger;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AndroidUtilities {
    /** The stand-in knows no keyboard: no input languages. */
    public static String[] getInputLanguages() {
        return new String[0];
    }

    public static float lerp(float a, float b, float f) {
        return a + f * (b - a);
    }

    /** The stand-in staggers nothing: every item gets the whole progress. */
    public static float cascade(float fullAnimationProgress, float position, float count, float waveLength) {
        return fullAnimationProgress;
    }

    public static boolean inMultiWindow;

    public static boolean isLandscape() {
        return displaySize.x > displaySize.y;
    }

    /** The stand-in highlights nothing: the first and last names joined by a space. */
    public static CharSequence generateSearchName(String name, String name2, String q) {
        if (name2 == null || name2.isEmpty()) {
            return name == null ? "" : name;
        }
        return name == null || name.isEmpty() ? name2 : name + " " + name2;
    }

    public static float density = 1f;
    public static final Point displaySize = new Point();
    public static float screenRefreshRate = 60f;

    private static Handler handler;

    private static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static int dp(float value) {
        return value == 0 ? 0 : (int) Math.ceil(density * value);
    }

    public static void cancelTask(Runnable runnable) {
        cancelRunOnUIThread(runnable);
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        handler().postDelayed(runnable, delay);
    }

    public static void cancelRunOnUIThread(Runnable runnable) {
        handler().removeCallbacks(runnable);
    }

    /** Posts the runnable to the UI thread after the delay (the callers' comments call it a hand-off). */
    public static void h3(Runnable runnable, long delay) {
        runOnUIThread(runnable, delay);
    }

    /** Takes a posted runnable off the UI thread queue (used together with h3). */
    public static void r(Runnable runnable) {
        cancelRunOnUIThread(runnable);
    }

    /** dp under another name. */
    public static int L(float value) {
        return dp(value);
    }

    public static float T1(float a, float b, float progress) {
        return lerp(a, b, progress);
    }

    public static void J3(View view) {
    }

    public static void b4(View view) {
    }

    /**
     * The body is empty in this stub, so the view does not move; the real
     * AndroidUtilities.shakeView animates the view from side to side.
     */
    public static void shakeView(View view) {
    }

    public static boolean isThemeSwitchAllowed() {
        return false;
    }

    /**
     * The body is empty in this stub, so the screen orientation stays free; the real method locks
     * the activity to its current orientation.
     */
    public static void lockOrientation(Activity activity) {
    }

    /**
     * This stub gives the text back as it is; the real replaceTags turns markup such as bold tags
     * and line-break tags into styled spans.
     */
    public static CharSequence replaceTags(String text) {
        return text;
    }

    public static CharSequence formatTags(String text) {
        return text;
    }

    public static final android.graphics.RectF rectTmp = new android.graphics.RectF();

    public static boolean shouldFocusInput() {
        return false;
    }

    /**
     * The body is empty in this stub, so the soft keyboard stays open; the real hideKeyboard
     * closes it through InputMethodManager.
     */
    public static void hideKeyboard(View view) {
    }

    public static boolean tablet = false;

    public static boolean isTablet() {
        return tablet;
    }

    public static float dpf(float value) {
        return density * value;
    }

    /**
     * The body is empty in this stub, so no keyboard appears; the real showKeyboard opens the soft
     * keyboard for the view through InputMethodManager.
     */
    public static void showKeyboard(View view) {
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnUIThread(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnUIThread(runnable);
    }

    public static void cancelRunOnMainThread(Runnable runnable) {
        cancelRunOnUIThread(runnable);
    }

    public static void runOnUIThreadDelayed(Runnable runnable, long delay) {
        runOnUIThread(runnable, delay);
    }

    public static void cancelRunnable(Runnable runnable) {
        cancelRunOnUIThread(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        runOnUIThread(runnable, delay);
    }

    public static int statusBarHeight;

    public static void runOnUiThreadDelayed(Runnable runnable, long delay) {
        runOnUIThread(runnable, delay);
    }

    public static void cancelRunOnUiThread(Runnable runnable) {
        cancelRunOnUIThread(runnable);
    }

    public static void applyUpdate(Object target, callbacks.UpdateCallback callback) {
    }

    /** Where query first occurs in text, ignoring case; -1 when it does not. */
    public static int indexOfIgnoreCase(String text, String query) {
        if (text == null || query == null) {
            return -1;
        }
        return text.toLowerCase(java.util.Locale.ROOT).indexOf(query.toLowerCase(java.util.Locale.ROOT));
    }

    /** The stand-in keeps the text as it is; the action is not attached. */
    public static CharSequence linkifyTag(CharSequence text, Runnable action) {
        return text;
    }

    public static void adjustActivityWindow(Activity activity) {
    }

    public static void shakeView(float amount, View view, Runnable onEnd) {
    }

    public static i0.b_2 getSystemBarsInsets(r0.k1_2 insets, boolean ignoreVisibility) {
        return insets.systemBars;
    }

    /**
     * This stub only switches visibility at once and ignores scale and animated; the real method
     * can fade and scale the view in or out.
     */
    public static void updateViewVisibilityAnimated(float scale, View view, boolean show, boolean animated) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public static void runAction(Runnable action) {
        action.run();
    }

    public static float dpf2(float value) {
        return density * value;
    }

    public static int limitWidth;

    public static int getLimitWidth() {
        return limitWidth;
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The Activity the context is or wraps, or null. */
    public static Activity findActivity(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isInPictureInPicture(Activity activity) {
        return activity != null && activity.isInPictureInPictureMode();
    }

    /** The screen size: the stand-in's displaySize. */
    public static Point getScreenSize() {
        return new Point(displaySize);
    }
}
