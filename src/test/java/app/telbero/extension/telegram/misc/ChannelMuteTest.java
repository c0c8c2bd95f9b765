/*
 * Checks how ChannelMute hides a channel's mute button when the host labels it Mute. A pass runs
 * begin, then muteLabelled if the label is seen, then finish on the button. A visibility the host
 * asks for while the button is hidden is held and put back on a later pass without the label, and
 * bubble tells the host whether to go on.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelMuteTest {

    private FrameLayout bar;
    private View mute;

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        bar = new FrameLayout(RuntimeEnvironment.getApplication());
        mute = new View(RuntimeEnvironment.getApplication());
        bar.addView(mute);
    }

    /**
     * One full pass in the order ChannelMute needs: begin, the Mute label seen, then finish on the
     * button.
     */
    private void label() {
        ChannelMute.begin();
        ChannelMute.muteLabelled();
        ChannelMute.finish(mute);
    }

    @Test
    public void hidesTheLabelledButtonAndRestoresWhatWasAskedMeanwhile() {
        Settings.HIDE_CHANNEL_MUTE.saveCommitted(true);
        label();
        assertEquals(View.GONE, mute.getVisibility());
        // While the button is hidden, the host's INVISIBLE request is answered with GONE and kept
        // for later.
        assertEquals(View.GONE, ChannelMute.visibility(mute, View.INVISIBLE));
        assertFalse(ChannelMute.bubble(bar, 1));

        // The next pass without the Mute label puts back what the host asked for while hidden.
        ChannelMute.begin();
        ChannelMute.finish(mute);
        assertEquals(View.INVISIBLE, mute.getVisibility());
    }

    @Test
    public void offLeavesTheButtonAlone() {
        // With the switch at its default, the same pass changes nothing and both hooks pass the
        // host's values through.
        label();
        assertEquals(View.VISIBLE, mute.getVisibility());
        assertEquals(View.INVISIBLE, ChannelMute.visibility(mute, View.INVISIBLE));
        assertTrue(ChannelMute.bubble(bar, 1));
    }
}
