/*
 * Checks that KeepAlive runs the host's keep-alive service in the foreground when the switch is on
 * and the service declares the remote messaging foreground type. Only in that case does start add
 * the IN_FRONT extra to the start intent. Then started, called with the running service, promotes
 * it with KeepAlive's notification, or takes it out of the foreground once the switch is off.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    /** Telegram's Keep-Alive Service, as far as KeepAlive sees it. */
    public static class HostService extends Service {
        @Override public IBinder onBind(Intent intent) { return null; }
    }

    private Application app;
    private ComponentName target;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.setContext(app);
        Settings.KEEP_ALIVE_RUNNING.saveCommitted(true);
        KeepAlive.reset();
        target = new ComponentName(app, HostService.class);
    }

    /**
     * Registers the service with the given foreground type and grants the permission KeepAlive
     * checks, so only the type differs between tests.
     */
    private void declare(int type) {
        ServiceInfo info = new ServiceInfo();
        info.packageName = target.getPackageName();
        info.name = target.getClassName();
        // The type is written by reflection straight into the field the framework reads.
        ReflectionHelpers.setField(info, "mForegroundServiceType", type);
        shadowOf(app.getPackageManager()).addOrUpdateService(info);
        shadowOf(app).grantPermissions(KeepAlive.REMOTE_MESSAGING_PERMISSION);
    }

    @Test
    public void runsTelegramsServiceInFrontWhenAsked() {
        declare(KeepAlive.REMOTE_MESSAGING);
        KeepAlive.start(app, new Intent().setComponent(target));

        Intent started = shadowOf(app).getNextStartedService();
        assertTrue(started.getBooleanExtra(KeepAlive.IN_FRONT, false));
        // The service is built from the intent that was actually started, so started sees the
        // IN_FRONT extra.
        HostService service = Robolectric.buildService(HostService.class, started).create().get();
        KeepAlive.started(service, started);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(KeepAlive.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());

        // Switched off: the next start with an intent steps back out of the foreground.
        Settings.KEEP_ALIVE_RUNNING.saveCommitted(false);
        KeepAlive.started(service, new Intent());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void withoutTheDeclaredTypeItIsAPlainStart() {
        declare(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        // A data sync declaration is not the wanted type, so start passes the intent on without
        // the extra.
        assertFalse(KeepAlive.wanted(app, target));
        KeepAlive.start(app, new Intent().setComponent(target));
        assertFalse(shadowOf(app).getNextStartedService().hasExtra(KeepAlive.IN_FRONT));
        // A null component is answered with false.
        assertFalse(KeepAlive.wanted(app, null));
    }
}
