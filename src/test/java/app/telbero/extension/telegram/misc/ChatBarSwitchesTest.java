/*
 * Drives four hooks that depend only on a switch, through their static entry points. Each test
 * checks a hook's answer, flips one setting from its default, and checks again.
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
import org.telegram.tgnet.TLRPC;

/** The hooks that only follow a switch: chat blur, the camera tile, Send as and channel Share. */
@RunWith(RobolectricTestRunner.class)
public class ChatBarSwitchesTest {

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void chatBlurFollowsItsSwitch() {
        // Blur is not allowed until the switch is saved on.
        assertFalse(ChatBlur.allowed());
        Settings.ALLOW_CHAT_BLUR.saveCommitted(true);
        assertTrue(ChatBlur.allowed());
    }

    @Test
    public void cameraTileLeftOutWhileOn() {
        // The host passes true, and the tile is kept while the switch is off and left out once it
        // is on.
        assertTrue(GalleryCameraTile.tile(true));
        Settings.HIDE_GALLERY_CAMERA_TILE.saveCommitted(true);
        assertFalse(GalleryCameraTile.tile(true));
    }

    @Test
    public void sendAsHiddenOnlyForUsersWhileOn() {
        TLRPC.Peer user = new TLRPC.TL_peerUser();
        assertTrue(SendAs.show(user, true));
        Settings.HIDE_SEND_AS.saveCommitted(true);
        assertFalse(SendAs.show(user, true));
        // A bare Peer, not a user, still shows Send as with the switch on.
        assertTrue(SendAs.show(new TLRPC.Peer(), true));
    }

    @Test
    public void channelShareSwitchAndRule() {
        assertFalse(ChannelShare.on());
        Settings.HIDE_CHANNEL_SHARE.saveCommitted(true);
        assertTrue(ChannelShare.on());
        // With the switch on, (0, 0, 0) and (1, 4, 0) hide Share, while (1, 0, 0) and (0, 4, 1)
        // keep it.
        assertFalse(ChannelShare.shown(0, 0, 0));
        assertFalse(ChannelShare.shown(1, 4, 0));
        assertTrue(ChannelShare.shown(1, 0, 0));
        assertTrue(ChannelShare.shown(0, 4, 1));
    }
}
