package app.telbero.extension.telegram.misc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Logger;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.PatchFamily;
import app.telbero.extension.telegram.settings.Settings;

/**
 * Runs Telegram's Keep-Alive Service in the foreground when the setting asks for it,
 * so the connection that carries messages stays up.
 */
public final class KeepAlive {

    /**
     * Intent extra marking a start that should put the service in front.
     */
    static final String IN_FRONT = "app.telbero.keep_alive_in_front";
    /**
     * The remote messaging foreground service type.
     */
    static final int REMOTE_MESSAGING = 1 << 9;
    /**
     * From API 34 this permission is required to use the remote messaging type.
     */
    static final String REMOTE_MESSAGING_PERMISSION = "android.permission.FOREGROUND_SERVICE_REMOTE_MESSAGING";

    static final int NOTIFICATION_ID = 1262570582;
    static final String CHANNEL = "telbero_keep_alive";

    /**
     * These strings are the labels under which HookStatus counts each outcome.
     */
    static final String KEPT_IN_FRONT = "Keep-Alive Service kept running in front";
    static final String ASKED_IN_FRONT = "Keep-Alive Service asked to run in front";
    static final String STEPPED_BACK = "Keep-Alive Service back to Telegram's own start";
    static final String ANDROID_REFUSED = "Android refused a foreground start";
    static final String NOT_DECLARED = "remote messaging type missing from the manifest";

    /** Whether this class put the service in front. */
    private static boolean wasInFront;

    private KeepAlive() {
    }

    /**
     * Starts the service in front when wanted, and falls back to a plain start
     * if Android refuses the foreground start.
     */
    public static ComponentName start(Context context, Intent intent) {
        if (wanted(context, intent.getComponent())) {
            // The extra tells started() that a foreground start was asked for and must be answered
            // with startForeground.
            intent.putExtra(IN_FRONT, true);
            try {
                // From API 31 Android may throw here when the app is in the background. Any
                // throwable leads to the plain start below.
                ComponentName started = context.startForegroundService(intent);
                HookStatus.counted("Repair Firebase push registration", ASKED_IN_FRONT);

                return started;
            } catch (Throwable throwable) {
                // Without the extra, started() won't call startForeground for a service that only
                // got a plain start.
                intent.removeExtra(IN_FRONT);
                HookStatus.counted("Repair Firebase push registration", ANDROID_REFUSED);
            }
        }

        return context.startService(intent);
    }

    /**
     * Called when the service starts; enters or leaves the foreground to match the setting.
     */
    public static void started(Service service, @Nullable Intent intent) {
        try {
            // A null intent is the system restarting the service. That case is handled in the else
            // branch without the duty to call startForeground.
            if (intent != null && intent.getBooleanExtra(IN_FRONT, false)) {
                inFront(service, true);
                return;
            }

            if (intent != null) {
                // Only leave the foreground if this class entered it.
                if (wasInFront && !wanted(service, new ComponentName(service, service.getClass()))) {
                    service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
                    wasInFront = false;
                    HookStatus.counted("Repair Firebase push registration", STEPPED_BACK);
                }
            } else if (wanted(service, new ComponentName(service, service.getClass()))) {
                // Restarted by the system without an intent.
                inFront(service, false);
            }
        } catch (Throwable throwable) {
            HookStatus.threw("Repair Firebase push registration", "Keep-Alive Service", throwable);
        }
    }

    /**
     * Whether to run in front.
     * <p>
     * From API 34 the service must declare the remote messaging type and the app must hold
     * its permission.
     */
    public static boolean wanted(Context context, @Nullable ComponentName target) {
        // This is counted on every call, even when the setting is off.
        HookStatus.invoked("Repair Firebase push registration");

        try {
            if (!Utils.settingsReady()
                    || !PatchFamily.Capability.KEEP_ALIVE_RUNNING.installed()
                    || !Settings.KEEP_ALIVE_RUNNING.get()) {

                return false;
            }
            // Below API 34, a foreground service needs no declared type or type permission.
            if (Build.VERSION.SDK_INT < 34) {
                return true;
            }

            // On API 34 and up, the declared type can't be read without a target, so the answer is
            // no.
            if (target == null) {
                return false;
            }

            int declared = context.getPackageManager()
                    .getServiceInfo(target, 0)
                    .getForegroundServiceType();
            // Both are required: the type bit in the manifest and the granted runtime permission.
            // Missing either one is counted as NOT_DECLARED.
            boolean running = (declared & REMOTE_MESSAGING) != 0
                    && context.checkSelfPermission(REMOTE_MESSAGING_PERMISSION) == PackageManager.PERMISSION_GRANTED;
            if (!running) {
                HookStatus.counted("Repair Firebase push registration", NOT_DECLARED);
            }
            return running;
        } catch (Throwable throwable) {
            HookStatus.threw("Repair Firebase push registration", "Keep-Alive Service check", throwable);
            return false;
        }
    }

    /**
     * Puts the service in front with the keep-alive notification.
     * <p>
     * If that fails after a foreground start was asked for, the service still has to call
     * {@code startForeground}, so it enters the foreground with a bare notification and
     * leaves it at once.
     */
    private static void inFront(Service service, boolean willRetry) {
        try {
            Notification notification = notification(service);
            if (Build.VERSION.SDK_INT >= 34) {
                service.startForeground(NOTIFICATION_ID, notification, REMOTE_MESSAGING);
            } else {
                service.startForeground(NOTIFICATION_ID, notification);
            }

            // This is set only after startForeground returned, so started() never calls
            // stopForeground on a foreground state it didn't create.
            wasInFront = true;
            HookStatus.counted("Repair Firebase push registration", KEPT_IN_FRONT);
        } catch (Throwable throwable) {
            HookStatus.counted("Repair Firebase push registration", ANDROID_REFUSED);
            Logger.printException(() -> "Keep-Alive Service couldn't run in front", throwable);

            // A start through startForegroundService obliges the service to call startForeground
            // soon, or Android stops the app. So when the keep-alive notification fails, it enters
            // the foreground with a bare notification and the data sync type, then leaves at once.
            if (willRetry) {
                try {
                    Notification notification = new Notification.Builder(service, channel(service))
                            .setSmallIcon(android.R.drawable.stat_notify_sync).build();
                    if (Build.VERSION.SDK_INT >= 34) {
                        service.startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
                    } else {
                        service.startForeground(NOTIFICATION_ID, notification);
                    }

                    // Removing the notification here also keeps wasInFront false, so a later start
                    // doesn't treat the service as held in front by this class.
                    service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
                    wasInFront = false;
                } catch (Throwable rescue) {
                    HookStatus.threw("Repair Firebase push registration", "Keep-Alive Service promise", rescue);
                }
            }
        }
    }

    public static Notification notification(Context context) {
        String channel = channel(context);

        // getIdentifier returns 0 when the drawable doesn't exist, and 0 selects the system icon.
        int icon = 0;
        try {
            icon = context.getResources()
                    .getIdentifier("notification", "drawable", context.getPackageName());
        } catch (Throwable throwable) {
            // Falls back to the system icon.
        }

        Notification.Builder builder = new Notification.Builder(context, channel)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_sync)
                .setContentTitle(L10n.t("Keeping Telegram connected"))
                .setContentText(L10n.t("So messages arrive on time. Tap to hide this notification."))
                .setOngoing(true)
                .setShowWhen(false)
                .setLocalOnly(true)
                .setCategory(Notification.CATEGORY_SERVICE);
        try {
            // Tapping opens the channel's notification settings, where it can be hidden.
            Intent settings = new Intent(android.provider.Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                    .putExtra(android.provider.Settings.EXTRA_CHANNEL_ID, channel)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From API 31 a PendingIntent must state its mutability. With request code 0 and
            // FLAG_UPDATE_CURRENT, the same PendingIntent is reused with its extras refreshed.
            PendingIntent pending = PendingIntent.getActivity(context, 0, settings,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            builder.setContentIntent(pending);
        } catch (Throwable throwable) {
            // The notification works without a tap target.
        }

        return builder.build();
    }

    private static String channel(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The channel is created only when it's absent, so importance or visibility the user
        // changed later is kept.
        if (manager != null && manager.getNotificationChannel(CHANNEL) == null) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL, L10n.t("Keep-Alive Service"),
                    // Minimal importance, silent: it only keeps a connection up.
                    NotificationManager.IMPORTANCE_MIN);
            channel.setShowBadge(false);
            channel.setSound(null, null);
            channel.enableVibration(false);
            manager.createNotificationChannel(channel);
        }

        return CHANNEL;
    }

    /**
     * Applies a change of the setting.
     */
    public static void switched() {
        try {
            OwnConnection.apply.run();
        } catch (Throwable throwable) {
            HookStatus.threw("Repair Firebase push registration", "Keep-Alive Service switch", throwable);
        }
    }

    public static void reset() {
        // Clearing the flag means a later start won't step out of the foreground.
        wasInFront = false;
    }
}
