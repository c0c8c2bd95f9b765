/*
 * Tests the release check against a local ReleaseServer or a replaced transport. setUp pins the
 * reported extension and Telegram versions through the ForTests fields. serve starts a server
 * answering with a given tag and publishes its address in the ReleaseTransport.SERVER_PROPERTY
 * system property. tearDown stops the server and clears the property, so later tests don't reach a
 * dead address. One test drives the real dialog row and waits for ReleaseCheck.isRunning to turn
 * false; the others call checkNow, fetch and resultLine directly.
 */
package app.telbero.extension.telegram.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.Preference;

import app.telbero.extension.shared.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InterruptedIOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import releaseserver.ReleaseServer;

@RunWith(RobolectricTestRunner.class)
public class ReleaseCheckTest {

    private ReleaseServer server;

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        // Pinning the local version at 1.0.0 makes the served tag v9.9.9 newer, so the check
        // reports an update.
        ReleaseCheck.versionForTests = "1.0.0";
        ReleaseCheck.telegramForTests = "12.0.0";
    }

    @After
    public void tearDown() {
        // A test that stops the server itself sets the field to null, so the server isn't stopped
        // twice.
        if (server != null) server.stop();
        System.clearProperty(ReleaseTransport.SERVER_PROPERTY);
    }

    private void serve(String tag) throws Exception {
        // The address is read back from the server with address() instead of being assumed from
        // the 0 passed in.
        server = new ReleaseServer(0, tag, "This release targets Telegram 12.2.1.", false, false);
        System.setProperty(ReleaseTransport.SERVER_PROPERTY, server.address());
    }

    @Test
    public void checkNowInTheSettingsShowsANewerReleaseAndItsTarget() throws Exception {
        serve("v9.9.9");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SettingsEntry.openFromNative(activity);
        ShadowLooper.idleMainLooper();
        SettingsDialog dialog = (SettingsDialog) activity.getFragmentManager().findFragmentByTag(SettingsEntry.TAG);
        TelbeRoPreferenceFragment page = (TelbeRoPreferenceFragment) dialog.getChildFragmentManager()
                .findFragmentById(SettingsDialog.CONTAINER_ID);
        Preference checkNow = page.findPreference(TelbeRoPreferenceFragment.CHECK_NOW);
        checkNow.getOnPreferenceClickListener().onPreferenceClick(checkNow);
        // Polls up to 500 times at 10 ms, about five seconds, for the background check to end. It
        // then idles the main looper so the result posted there reaches the row summaries.
        for (int i = 0; i < 500 && ReleaseCheck.isRunning(); i++) Thread.sleep(10);
        ShadowLooper.idleMainLooper();
        assertEquals("TelbeRo 9.9.9 is out. Update it in Morphe Manager.", strip(checkNow.getSummary()));
        assertTrue(strip(page.findPreference(Settings.CHECK_FOR_RELEASES.key).getSummary())
                .endsWith("It's made for Telegram 12.2.1."));
    }

    @Test
    public void aCheckWaitingOnItsServerHoldsUpNoOtherBackgroundWork() throws Exception {
        CountDownLatch reply = new CountDownLatch(1);
        // This transport blocks until the latch opens and then fails. checkNow must still return
        // true, and another task must run within five seconds, so the test passes only when a
        // waiting check leaves Utils' background work free to run.
        ReleaseCheck.transport = (url, headers) -> {
            try {
                reply.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the interruption isn't lost; the throw below ends
                // the fetch either way.
                Thread.currentThread().interrupt();
            }
            throw new InterruptedIOException("no reply");
        };
        try {
            assertTrue(ReleaseCheck.checkNow());
            CountDownLatch other = new CountDownLatch(1);
            assertTrue(Utils.runOnBackgroundThread(other::countDown));
            assertTrue(other.await(5, TimeUnit.SECONDS));
        } finally {
            // Opening the latch in finally releases the blocked transport even when an assert
            // fails. The static transport then gets a fresh ReleaseTransport for later tests.
            reply.countDown();
            ReleaseCheck.transport = new ReleaseTransport();
        }
    }

    @Test
    public void serverAnswersGiveResults() throws Exception {
        serve(null);
        // serve(null) serves no tag, which fetch reports as NO_RELEASE. After stop, the same
        // request gives OFFLINE, and a transport that throws Refused gives REFUSED.
        assertEquals(ReleaseCheck.Result.NO_RELEASE, ReleaseCheck.fetch(new ReleaseTransport(), "1.0.0").result);
        server.stop();
        assertEquals(ReleaseCheck.Result.OFFLINE, ReleaseCheck.fetch(new ReleaseTransport(), "1.0.0").result);
        server = null;
        assertEquals(ReleaseCheck.Result.REFUSED, ReleaseCheck.fetch((url, headers) -> {
            throw new ReleaseTransport.Refused("not sent");
        }, "1.0.0").result);
        // Nothing was sent, so the line doesn't speak of a reply.
        assertFalse(ReleaseCheck.resultLine(ReleaseCheck.Result.REFUSED, null, null).contains("reply"));
    }

    /** Drops the bidi isolation marks that L10n.isolate adds. */
    private static String strip(CharSequence text) {
        // The character class removes each mark wherever it sits, not only at the ends of the
        // text.
        return text.toString().replaceAll("[\u2066-\u2069]", "");
    }
}
