/*
 * Tests the UnifiedPush path. A NEW_ENDPOINT or UNREGISTERED broadcast reaches
 * UnifiedPush.receive, which keeps the active endpoint. OwnConnection decides whether Telegram's
 * own connection is turned on beside it and handed back afterwards; that connection is stored as
 * pushService in the Notifications preferences. setUp turns on both UNIFIED_PUSH and
 * REPAIR_FIREBASE_PUSH. UnifiedPushRaise is a service that binds only while UNIFIED_PUSH is on.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.u0;

@RunWith(RobolectricTestRunner.class)
public class UnifiedPushTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.setContext(app);
        Settings.UNIFIED_PUSH.saveCommitted(true);
        Settings.REPAIR_FIREBASE_PUSH.saveCommitted(true);
    }

    /**
     * The intent is addressed to this package, with the token and endpoint extras added only when
     * given, so a test can leave either out.
     */
    private static Intent broadcast(String action, String token, String endpoint) {
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (token != null) intent.putExtra("token", token);
        if (endpoint != null) intent.putExtra("endpoint", endpoint);
        return intent;
    }

    /**
     * The preferences file where the pushService choice is read and written.
     */
    private SharedPreferences telegram() {
        return app.getSharedPreferences("Notifications", Context.MODE_PRIVATE);
    }

    @Test
    public void receiverTakesAnEndpointAndKeepsTelegramsConnectionBesideIt() {
        // Delivered as Android does: the receiver the manifest declares for the action.
        Intent intent = broadcast(UnifiedPush.NEW_ENDPOINT, "t1", "https://push.example/abc");
        // Checks that the manifest maps NEW_ENDPOINT to UnifiedPushReceiver; onReceive is then
        // called directly and the main looper idled to run the work it posted.
        String name = app.getPackageManager().queryBroadcastReceivers(intent, 0).get(0).activityInfo.name;
        assertEquals(UnifiedPushReceiver.class.getName(), name);
        new UnifiedPushReceiver().onReceive(app, intent);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("https://push.example/abc", UnifiedPush.activeEndpoint());
        // The endpoint turns Telegram's own connection on beside UnifiedPush, and both then count
        // as on.
        assertTrue(OwnConnection.turnedOnBesideUnifiedPush(app));
        assertTrue(OwnConnection.bothOn(app));
    }

    @Test
    public void ownConnectionStaysWhileAnEndpointIsActiveAndIsHandedBackAfter() {
        // pushServiceStarts is a static counter, so it is read first and the check is on its
        // increase.
        int starts = u0.pushServiceStarts;
        // answered(false) with no choice saved turns the connection on here and starts the push
        // service once.
        OwnConnection.answered(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(OwnConnection.turnedOnHere(app));
        assertEquals(starts + 1, u0.pushServiceStarts);

        UnifiedPush.receive(app, broadcast(UnifiedPush.NEW_ENDPOINT, "t1", "https://push.example/e"), () -> {});
        // While an endpoint is active, answered(true) keeps both on.
        OwnConnection.answered(true);
        assertTrue(OwnConnection.bothOn(app));

        // UNREGISTERED with the same token clears the endpoint; the next answered(true) then
        // removes the pushService key and the turned-on-here mark, handing the choice back.
        UnifiedPush.receive(app, broadcast(UnifiedPush.UNREGISTERED, "t1", null), () -> {});
        assertNull(UnifiedPush.activeEndpoint());
        OwnConnection.answered(true);
        assertFalse(telegram().contains("pushService"));
        assertFalse(OwnConnection.turnedOnHere(app));
    }

    @Test
    public void aChoiceMadeInTelegramIsLeftAlone() {
        // A pushService value saved beforehand, here false, is kept by answered(false) and not
        // counted as turned on here.
        telegram().edit().putBoolean("pushService", false).commit();
        OwnConnection.answered(false);
        assertFalse(telegram().getBoolean("pushService", true));
        assertFalse(OwnConnection.turnedOnHere(app));
    }

    @Test
    public void broadcastsWithAnotherTokenAreIgnoredAndDoneRunsOnce() {
        AtomicInteger done = new AtomicInteger();
        // Only t1 was registered, so the UNREGISTERED from other and the null intent leave the
        // endpoint alone; done still runs once per receive, three times in all.
        UnifiedPush.receive(app, broadcast(UnifiedPush.NEW_ENDPOINT, "t1", "https://push.example/1"), done::incrementAndGet);
        UnifiedPush.receive(app, broadcast(UnifiedPush.UNREGISTERED, "other", null), done::incrementAndGet);
        UnifiedPush.receive(app, null, done::incrementAndGet);

        assertEquals("https://push.example/1", UnifiedPush.activeEndpoint());
        assertEquals(3, done.get());
    }

    @Test
    public void raiseServiceBindsOnlyWhileOn() {
        UnifiedPushRaise service = Robolectric.buildService(UnifiedPushRaise.class).create().get();
        // With UNIFIED_PUSH on, the raise-to-foreground bind returns a binder.
        assertNotNull(service.onBind(new Intent("org.unifiedpush.android.connector.RAISE_TO_FOREGROUND")));

        // With the switch off, bind returns null and a new endpoint is not taken.
        Settings.UNIFIED_PUSH.saveCommitted(false);
        assertNull(service.onBind(new Intent()));
        UnifiedPush.receive(app, broadcast(UnifiedPush.NEW_ENDPOINT, "t1", "https://push.example/2"), () -> {});
        assertNull(UnifiedPush.activeEndpoint());
    }
}
