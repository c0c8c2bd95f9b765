/*
 * Tests TestServers, which, while the TEST_SERVER_SIGN_IN switch is on, makes the code 999 count
 * as known and shows type 0. countryState takes a state number and the code field and returns the
 * state to use. shown decides by type.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestServersTest {
    private TextView code;

    @Before
    public void ready() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        code = new TextView(RuntimeEnvironment.getApplication());
        code.setText("999");
    }

    @Test
    public void testCodeCountsAsKnownWithTheSwitchOn() {
        Settings.TEST_SERVER_SIGN_IN.save(true);
        // With the switch on, state 2 with the text 999 becomes 0; with it off, the 2 comes back
        // unchanged.
        assertEquals(0, TestServers.countryState(2, code));
        Settings.TEST_SERVER_SIGN_IN.save(false);
        assertEquals(2, TestServers.countryState(2, code));
    }

    @Test
    public void onlyTheExactCodeInTheUnknownStateIsRewritten() {
        Settings.TEST_SERVER_SIGN_IN.save(true);
        // State 1 is left as 1 even with 999, and the text +999 is not the exact code, so 2 stays
        // 2.
        assertEquals(1, TestServers.countryState(1, code));
        code.setText("+999");
        assertEquals(2, TestServers.countryState(2, code));
    }

    @Test
    public void typeZeroIsShownOnlyWithTheSwitchOn() {
        // Type 0 is hidden with the switch off while 5 is shown; switching on shows 0 as well.
        assertFalse(TestServers.shown(0));
        assertTrue(TestServers.shown(5));
        Settings.TEST_SERVER_SIGN_IN.save(true);
        assertTrue(TestServers.shown(0));
    }
}
