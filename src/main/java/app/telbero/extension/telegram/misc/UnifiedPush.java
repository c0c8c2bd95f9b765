package app.telbero.extension.telegram.misc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.Logger;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

/**
 * UnifiedPush as the app's side of it: the endpoint a distributor handed out, the broadcasts the
 * distributor sends (UnifiedPushReceiver) and the service it binds to raise the app
 * (UnifiedPushRaise). A message only wakes Telegram's own connection, which OwnConnection keeps
 * on beside UnifiedPush; the messages themselves still come through that connection.
 */
public final class UnifiedPush {

    static final String FEATURE = "UnifiedPush notifications";

    // The broadcasts of the UnifiedPush Android specification.
    static final String NEW_ENDPOINT = "org.unifiedpush.android.connector.NEW_ENDPOINT";
    static final String MESSAGE = "org.unifiedpush.android.connector.MESSAGE";
    static final String UNREGISTERED = "org.unifiedpush.android.connector.UNREGISTERED";
    static final String REGISTRATION_FAILED = "org.unifiedpush.android.connector.REGISTRATION_FAILED";
    static final String EXTRA_TOKEN = "token";
    static final String EXTRA_ENDPOINT = "endpoint";

    static final String PREFS = "telbero_unified_push";
    static final String ENDPOINT = "endpoint";
    static final String TOKEN = "token";

    private UnifiedPush() {
    }

    private static SharedPreferences store(Context ctx) {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The endpoint in use, or null when the switch is off, nothing is stored or there is no
     * context yet.
     */
    @Nullable
    public static String activeEndpoint() {
        try {
            Context ctx = Utils.getContext();
            if (ctx == null || !Utils.settingsReady() || !Settings.UNIFIED_PUSH.get()) return null;
            String endpoint = store(ctx).getString(ENDPOINT, null);
            return endpoint == null || endpoint.isEmpty() ? null : endpoint;
        } catch (Throwable t) {
            HookStatus.threw(FEATURE, "endpoint read", t);
            return null;
        }
    }

    /**
     * The binder a distributor gets when it binds to raise the app; binding alone is what raises
     * it, so the binder does nothing. Null, and so no binding, while the switch is off.
     */
    @Nullable
    public static IBinder raise(Service service) {
        HookStatus.invoked(FEATURE);
        try {
            if (!Utils.settingsReady() || !Settings.UNIFIED_PUSH.get()) return null;
            HookStatus.counted(FEATURE, "raised by the distributor");
            return new Binder();
        } catch (Throwable t) {
            HookStatus.threw(FEATURE, "raise", t);
            return null;
        }
    }

    /**
     * Handles one broadcast of the distributor. done runs exactly once, after the work, also when
     * the broadcast is ignored or the work throws.
     */
    public static void receive(Context context, @Nullable Intent intent, Runnable done) {
        HookStatus.invoked(FEATURE);
        try {
            if (context == null || intent == null || intent.getAction() == null) return;
            if (!Utils.settingsReady() || !Settings.UNIFIED_PUSH.get()) {
                HookStatus.counted(FEATURE, "broadcast ignored while off");
                return;
            }
            SharedPreferences prefs = store(context);
            String token = intent.getStringExtra(EXTRA_TOKEN);
            String known = prefs.getString(TOKEN, null);
            // Once a registration is known, a broadcast with another token belongs to no
            // registration of ours.
            if (known != null && !known.equals(token)) {
                HookStatus.counted(FEATURE, "broadcast with an unknown token ignored");
                return;
            }
            switch (intent.getAction()) {
                case NEW_ENDPOINT: {
                    String endpoint = intent.getStringExtra(EXTRA_ENDPOINT);
                    if (endpoint == null || endpoint.isEmpty()) return;
                    // Stored before Telegram's connection is kept on, so OwnConnection sees an
                    // active endpoint from then on.
                    SharedPreferences.Editor edit = prefs.edit().putString(ENDPOINT, endpoint);
                    if (token != null) edit.putString(TOKEN, token);
                    if (!edit.commit()) {
                        HookStatus.counted(FEATURE, "endpoint not saved");
                        return;
                    }
                    HookStatus.counted(FEATURE, "endpoint received");
                    OwnConnection.besideUnifiedPush(context);
                    break;
                }
                case MESSAGE:
                    HookStatus.counted(FEATURE, "message woke Telegram");
                    OwnConnection.apply.run();
                    break;
                case UNREGISTERED:
                case REGISTRATION_FAILED:
                    prefs.edit().remove(ENDPOINT).remove(TOKEN).commit();
                    HookStatus.counted(FEATURE, UNREGISTERED.equals(intent.getAction())
                            ? "endpoint dropped by the distributor" : "registration failed");
                    Logger.printInfo(() -> "UnifiedPush endpoint gone: " + intent.getAction());
                    break;
                default:
                    break;
            }
        } catch (Throwable t) {
            HookStatus.threw(FEATURE, "broadcast", t);
        } finally {
            done.run();
        }
    }
}
