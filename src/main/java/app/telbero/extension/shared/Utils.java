package app.telbero.extension.shared;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.settings.Setting;
import app.telbero.extension.shared.settings.TelbeRoPause;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** What the hooks and the settings screen share: the app's context, threads, toasts, versions. */
public final class Utils {

    /**
     * The TelbeRo release this extension is. The patcher writes the release in; a build that
     * wasn't patched has none.
     */
    private static final String PATCHES_RELEASE_VERSION = "";

    @SuppressLint("StaticFieldLeak")
    @Nullable
    private static volatile Context context;


    private static final ExecutorService BACKGROUND = new ThreadPoolExecutor(
            4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "TelbeRo background");
                thread.setDaemon(true);
                thread.setPriority(Thread.MIN_PRIORITY);
                return thread;
            });

    static {
        ((ThreadPoolExecutor) BACKGROUND).allowCoreThreadTimeOut(true);
    }

    private Utils() {
    }

    /**
     * Called by the host app once at launch with its context. The application context is kept,
     * the settings store is opened and the pause state of this run is read.
     */
    public static void setContext(Context appContext) {
        if (appContext == null) return;
        Context application = appContext.getApplicationContext();
        context = application != null ? application : appContext;
        Setting.preferences.open(context);
        TelbeRoPause.started(context);
    }

    /** The context the host handed in at launch, or null before that. */
    @Nullable
    public static Context getContext() {
        return context;
    }

    /** Whether settings can be read: the host has handed in its context and the store is open. */
    public static boolean settingsReady() {
        return context != null && Setting.preferences.preferences != null;
    }

    /** Whether this is the app's main process rather than a service's own process. */
    public static boolean isMainProcess() {
        Context ctx = context;
        if (ctx == null) return false;
        String process = null;
        if (Build.VERSION.SDK_INT >= 28) {
            process = Application.getProcessName();
        } else {
            ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null && manager.getRunningAppProcesses() != null) {
                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                    if (info.pid == pid) process = info.processName;
                }
            }
        }
        // An unknown process name counts as the main one.
        return process == null || process.equals(ctx.getPackageName());
    }

    /** A handler on the main looper, asked for each time so it always follows the current one. */
    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnMainThread(Runnable runnable) {
        main().post(runnable);
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        main().postDelayed(runnable, delayMillis);
    }

    /** Runs at once when already on the main thread, otherwise posts to it. */
    public static void runOnMainThreadNowOrLater(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            main().post(runnable);
        }
    }

    /**
     * Runs {@code runnable} on a background thread.
     *
     * @return false when it couldn't be posted, in which case it never runs.
     */
    public static boolean runOnBackgroundThread(Runnable runnable) {
        if (runnable == null) return false;
        try {
            BACKGROUND.execute(() -> {
                try {
                    runnable.run();
                } catch (Throwable t) {
                    Logger.printException(() -> "A background task failed", t);
                }
            });
            return true;
        } catch (RejectedExecutionException ex) {
            return false;
        }
    }

    /** Shows a short toast, from any thread. */
    public static void showToastShort(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    /** Shows a long toast, from any thread. */
    public static void showToastLong(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    private static void showToast(String text, int length) {
        Context ctx = context;
        if (ctx == null) {
            Logger.printInfo(() -> "No context for the toast: " + text);
            return;
        }
        runOnMainThreadNowOrLater(() -> Toast.makeText(ctx, text, length).show());
    }

    /** The TelbeRo release this is, or "" when the build carries none. */
    public static String getPatchesReleaseVersion() {
        return PATCHES_RELEASE_VERSION;
    }

    @Nullable
    private static PackageInfo packageInfo() {
        Context ctx = context;
        if (ctx == null) return null;
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (Exception ex) {
            Logger.printInfo(() -> "The app's version couldn't be read", ex);
            return null;
        }
    }

    /** The host app's version name, or "" when it can't be read. */
    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The host app's version code, or 0 when it can't be read. */
    public static long getAppVersionCode() {
        PackageInfo info = packageInfo();
        if (info == null) return 0;
        return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
    }

    /** Whether the app is showing its dark look. */
    public static boolean isDarkModeEnabled() {
        Context ctx = context;
        if (ctx == null) return false;
        int night = ctx.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Ends the process and starts the app again at its launcher activity. */
    public static void restartApp(Context ctx) {
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (launch == null) {
            Logger.printInfo(() -> "No launcher activity to restart into");
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pending = PendingIntent.getActivity(ctx, 0, launch,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        if (alarms != null) {
            alarms.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 300, pending);
        } else {
            ctx.startActivity(launch);
        }
        if (ctx instanceof Activity) {
            ((Activity) ctx).finishAffinity();
        }
        Runtime.getRuntime().exit(0);
    }
}
