/*
 * Checks that ContactShare unticks the share-my-number box once per handler object while its
 * switch is on, and remembers nothing about a handler while the switch is off.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactShareTest {

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        // Clears what ContactShare remembers of earlier handlers so each test starts fresh.
        ContactShare.resetForTests();
    }

    @Test
    public void sharingBoxStartsUntickedOnceThenFollowsTheBox() {
        Settings.SHARE_NUMBER_UNTICKED.saveCommitted(true);
        Object handler = new Object();
        // The first ask for this handler gives false; the second ask for the same handler gives
        // true.
        assertFalse(ContactShare.startsTicked(handler, true, true));
        assertTrue(ContactShare.startsTicked(handler, true, true));
    }

    @Test
    public void whileOffTheAppsValueStandsAndNothingIsRecorded() {
        Object handler = new Object();
        Settings.SHARE_NUMBER_UNTICKED.saveCommitted(false);
        // Nothing is recorded here, so after the switch is turned on the handler still gets its
        // one unticked start.
        assertTrue(ContactShare.startsTicked(handler, true, false));
        Settings.SHARE_NUMBER_UNTICKED.saveCommitted(true);
        assertFalse(ContactShare.startsTicked(handler, true, true));
    }
}
