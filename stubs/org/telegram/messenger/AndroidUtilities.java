// Stand-in for the host app's AndroidUtilities: only the members this project calls.
package org.telegram.messenger;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AndroidUtilities {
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

    public static int L(float value) {
        return 0;
    }

    public static float T1(float a, float b, float progress) {
        return 0f;
    }

    public static void J3(View view) {
    }

    public static void b4(View view) {
    }

    public static void shakeView(View view) {
    }

    public static boolean isThemeSwitchAllowed() {
        return false;
    }

    public static void lockOrientation(Activity activity) {
    }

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

    public static void hideKeyboard(View view) {
    }

    public static boolean tablet = false;

    public static boolean isTablet() {
        return tablet;
    }

    public static float dpf(float value) {
        return density * value;
    }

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
}
