/*
 * Checks NewChatsBlock.drop, which with BLOCK_NEW_CHATS on stops certain requests by type. An
 * invite check fails at once with a 400 NEW_CHATS_BLOCKED error and a toast posted to the main
 * thread, a join is swallowed without calling back, and other requests pass through. A true result
 * means drop took the request.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC;

@RunWith(RobolectricTestRunner.class)
public class NewChatsBlockTest {
    /**
     * Holds the error the callback last received; null afterwards means the callback gave no error
     * or was never run.
     */
    private final TLRPC.TL_error[] got = new TLRPC.TL_error[1];
    private final RequestDelegate callback = (response, error) -> got[0] = error;

    @Before
    public void ready() {
        Utils.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void inviteLookupIsRefusedWithAnError() {
        Settings.BLOCK_NEW_CHATS.save(true);
        assertTrue(NewChatsBlock.drop(new TLRPC.TL_messages_checkChatInvite(), callback));
        assertEquals(400, got[0].code);
        assertEquals("NEW_CHATS_BLOCKED", got[0].text);
        // The toast is posted, so it can be read only after the main looper has idled.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New chats are blocked in TelbeRo settings.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joinIsDroppedWithoutAnAnswer() {
        Settings.BLOCK_NEW_CHATS.save(true);
        assertTrue(NewChatsBlock.drop(new TLRPC.TL_channels_joinChannel(), callback));
        assertNull(got[0]);
        // A send-message request is left alone even with the switch on.
        assertFalse(NewChatsBlock.drop(new TLRPC.TL_messages_sendMessage(), callback));
    }

    @Test
    public void joinsGoThroughWithTheSwitchOff() {
        // Nothing is saved here, so the switch reads off and drop lets the join through.
        assertFalse(NewChatsBlock.drop(new TLRPC.TL_channels_joinChannel(), callback));
    }
}
