/*
 * Tests bot-token sign-in: the button added to the login phone page, the token prompt dialog,
 * reply handling on the login screen, a request filter for bot accounts, the token shape check,
 * refusal texts and the order in which the request is written. ready gives each test a started
 * activity as the login screen's parent and sets n2.d and n2.e. Answers from the prompt and from
 * replies are collected in heard as text.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.BotTokenPrompt;
import app.telbero.extension.telegram.settings.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.c20;
import org.telegram.messenger.n2;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.df0;
import org.telegram.ui.ef0;

@RunWith(RobolectricTestRunner.class)
public class BotSignInTest {
    /**
     * Six digits, a colon, then 35 characters of letters, digits, _ and -: six repeated five times
     * plus five.
     */
    private static final String TOKEN = "123456:" + "AAbb_-".repeat(5) + "12345";
    private Activity activity;
    private final ef0 login = new ef0();
    /**
     * Receives "signed in" or each refusal reason, in the order they arrive.
     */
    private final List<String> heard = new ArrayList<>();
    private final BotTokenPrompt.Answer answer = new BotTokenPrompt.Answer() {
        @Override
        public void signedIn() {
            heard.add("signed in");
        }

        @Override
        public void refused(String reason) {
            heard.add(reason);
        }
    };

    @Before
    public void ready() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        login.parentActivity = activity;
        n2.d = 6;
        n2.e = "hash";
    }

    /**
     * A vertical page with one child and login as h0; the added button is expected at index 0.
     */
    private df0 phonePage() {
        df0 page = new df0(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(new Space(activity));
        page.h0 = login;
        return page;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void phonePageGetsOneButtonThatOpensTheTokenPrompt() {
        Settings.BOT_TOKEN_SIGN_IN.save(true);
        df0 page = phonePage();
        // A second call adds nothing: there are 2 children, not 3, and the tagged button is first.
        BotSignIn.phoneScreen(page);
        BotSignIn.phoneScreen(page);
        assertEquals(2, page.getChildCount());
        assertEquals(BotSignIn.TAG, page.getChildAt(0).getTag());

        page.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(android.R.id.edit);
        Button signIn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // A malformed token only shows a toast and leaves the button enabled for another try.
        field.setText("123:abc");
        signIn.performClick();
        idle();
        assertEquals("That isn't a bot token.", ShadowToast.getTextOfLatestToast());
        assertTrue(signIn.isEnabled());
        // Surrounding spaces are trimmed, and a valid token disables the button while the request
        // is out.
        field.setText(" " + TOKEN + " ");
        signIn.performClick();
        assertFalse(signIn.isEnabled());
    }

    @Test
    public void noButtonWithTheSwitchOffOrOnAnotherMode() {
        df0 page = phonePage();
        // With the switch off nothing is added, and with it on but login.G set to 1 still nothing
        // is, so one child remains.
        BotSignIn.phoneScreen(page);
        Settings.BOT_TOKEN_SIGN_IN.save(true);
        login.G = 1;
        BotSignIn.phoneScreen(page);
        assertEquals(1, page.getChildCount());
    }

    @Test
    public void promptClosesOnSignInAndReopensItsButtonOnRefusal() {
        BotTokenPrompt.Answer[] handedOn = new BotTokenPrompt.Answer[1];
        // The sender keeps the reply handle and returns null. A refusal re-enables the button and
        // leaves the dialog open, while signedIn dismisses it.
        AlertDialog dialog = BotTokenPrompt.ask(activity, (token, reply) -> {
            handedOn[0] = reply;
            return null;
        });
        Button signIn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        signIn.performClick();
        assertFalse(signIn.isEnabled());
        handedOn[0].refused("No.");
        assertTrue(signIn.isEnabled());
        assertTrue(dialog.isShowing());
        handedOn[0].signedIn();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void authorizationReplySignsTheLoginScreenIn() {
        login.E = true;
        // The built delegate hands an authorization to the login screen; "signed in" is heard and
        // E is false only after the main looper runs.
        RequestDelegate callback = (RequestDelegate) BotSignIn.callback(RequestDelegate.class, login, answer);
        callback.run(new TLRPC.TL_auth_authorization(), null);
        idle();
        assertEquals(Arrays.asList("signed in"), heard);
        assertFalse(login.E);
    }

    @Test
    public void errorReplyIsRefusedWithItsReason() {
        TLRPC.TL_error error = new TLRPC.TL_error();
        // ACCESS_TOKEN_INVALID maps to a readable reason instead of the raw code.
        error.text = "ACCESS_TOKEN_INVALID";
        ((RequestDelegate) BotSignIn.callback(RequestDelegate.class, login, answer)).run(null, error);
        idle();
        assertEquals(Arrays.asList("That bot token isn't valid."), heard);
    }

    @Test
    public void lateAuthorizationAfterTheScreenClosedIsIgnored() {
        // With no parent activity the screen counts as closed, so a late reply calls nothing.
        login.parentActivity = null;
        BotSignIn.answered(login, new TLRPC.TL_auth_authorization(), null, answer);
        assertTrue(heard.isEmpty());
    }

    @Test
    public void botAccountGetsAnEmptyDialogList() {
        TLRPC.User user = new TLRPC.User();
        c20.i(3).currentUser = user;
        TLObject[] got = new TLObject[1];
        RequestDelegate callback = (response, error) -> got[0] = response;
        // A non-bot user's requests pass, and so does a bot's sendMessage; only a bot's getDialogs
        // is dropped, answered locally with a TL_messages_dialogs.
        assertFalse(BotSignIn.drop(ConnectionsManager.getInstance(3), new TLRPC.TL_messages_getDialogs(), callback));
        user.bot = true;
        assertFalse(BotSignIn.drop(ConnectionsManager.getInstance(3), new TLRPC.TL_messages_sendMessage(), callback));
        assertNull(got[0]);
        assertTrue(BotSignIn.drop(ConnectionsManager.getInstance(3), new TLRPC.TL_messages_getDialogs(), callback));
        assertTrue(got[0] instanceof TLRPC.TL_messages_dialogs);
    }

    @Test
    public void tokenShapeIsCheckedBeforeSending() {
        assertTrue(BotSignIn.wellFormed(TOKEN));
        // The number before the colon may have up to 19 digits, so 19 passes and 20 fails.
        assertTrue(BotSignIn.wellFormed("1234567890123456789" + TOKEN.substring(6)));
        assertFalse(BotSignIn.wellFormed("12345678901234567890" + TOKEN.substring(6)));
        // A space in place of a character, or a 36th character after the colon, also fails.
        assertFalse(BotSignIn.wellFormed(TOKEN.substring(0, 20) + " " + TOKEN.substring(21)));
        assertFalse(BotSignIn.wellFormed(TOKEN + "A"));
    }

    @Test
    public void refusalTextsFollowTheCode() {
        // FLOOD_WAIT_30 gives a 30-second wait. An unknown code is quoted, cut from 40 to 28
        // characters, and empty text gets the generic line.
        assertEquals("Wait 30 seconds, then try again.", BotSignIn.refusal("FLOOD_WAIT_30"));
        assertEquals("Telegram refused it: " + "X".repeat(28), BotSignIn.refusal("X".repeat(40)));
        assertEquals("Telegram didn't sign the bot in.", BotSignIn.refusal(""));
    }

    @Test
    public void requestIsWrittenInSchemaOrder() {
        List<Object> written = new ArrayList<>();
        // The fake stream records each int and string in the order they are written.
        new BotTokenRequest(5, "hash", TOKEN).serializeToStream(new OutputSerializedData() {
            @Override
            public void writeInt32(int x) {
                written.add(x);
            }

            @Override
            public void writeString(String s) {
                written.add(s);
            }
        });
        // A constant int comes first, then 0, then the constructor's 5, "hash" and the token.
        assertEquals(Arrays.asList(0x67a3ff2c, 0, 5, "hash", TOKEN), written);
    }
}
