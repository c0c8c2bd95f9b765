/*
 * Tests UploadSpeed.requests, which raises the count it is given while FASTER_UPLOADS is on and
 * otherwise returns it unchanged.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UploadSpeedTest {
    @Before
    public void ready() {
        Utils.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void fourTimesThePiecesWithTheSwitchOn() {
        Settings.FASTER_UPLOADS.save(true);
        // 8 becomes 32, four times as many; with the switch off it stays 8.
        assertEquals(32, UploadSpeed.requests(8));
        Settings.FASTER_UPLOADS.save(false);
        assertEquals(8, UploadSpeed.requests(8));
    }

    @Test
    public void capsAt64UnlessTelegramAsksForMore() {
        Settings.FASTER_UPLOADS.save(true);
        // 20 times four is 80, which is cut to 64; 100 is already above 64 and kept; 1 comes back
        // as 1.
        assertEquals(64, UploadSpeed.requests(20));
        assertEquals(100, UploadSpeed.requests(100));
        assertEquals(1, UploadSpeed.requests(1));
    }
}
