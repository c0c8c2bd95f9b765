/*
 * Tests SignInHelp, which turns sign-in refusals and failures into messages for the user. explain
 * shows a dialog for a recognised refusal on a code request, and refusal picks that code out of an
 * error's text. openGuide falls back to a toast when no app opens the guide. Small checks decide
 * when the Google sign-in and passkey hints apply. ready hands the test activity to the screen as
 * its parentActivity before each test.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import app.telbero.extension.shared.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ef0;

@RunWith(RobolectricTestRunner.class)
public class SignInHelpTest {
    private Activity activity;
    private final ef0 screen = new ef0();

    @Before
    public void ready() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen.parentActivity = activity;
    }

    private static TLRPC.TL_error error(String text) {
        TLRPC.TL_error error = new TLRPC.TL_error();
        error.text = text;
        return error;
    }

    @Test
    public void apiIdRefusalIsExplainedInADialog() {
        // API_ID_PUBLISHED_FLOOD on a sendCode request counts as a refusal worth a dialog, and
        // explain returns true once it shows one.
        assertTrue(SignInHelp.explain(error("API_ID_PUBLISHED_FLOOD"), screen, new TLRPC.TL_auth_sendCode()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void otherCodesAndRequestsAreNotExplained() throws Exception {
        assertFalse(SignInHelp.explain(error("PHONE_NUMBER_INVALID"), screen, new TLRPC.TL_auth_sendCode()));
        // On a getHistory request even an API_ID code is not a sign-in refusal, so refusal returns
        // null; for a text holding two codes separated by a space, refusal returns
        // API_ID_PUBLISHED_FLOOD.
        assertNull(SignInHelp.refusal(error("API_ID_INVALID"), new TLRPC.TL_messages_getHistory()));
        assertEquals("API_ID_PUBLISHED_FLOOD",
                SignInHelp.refusal(error("API_ID_INVALID API_ID_PUBLISHED_FLOOD"), new TLRPC.TL_auth_sendCode()));
    }

    @Test
    public void guideFallbackNamesTheAddressWithoutItsAnchor() {
        // With checkActivities on, Robolectric's startActivity throws when no activity resolves
        // the intent, which sends openGuide to its fallback.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SignInHelp.openGuide(activity);
        // The toast only appears once the main looper is idled, so it is idled before reading.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Can't open the link. Go to telbero.example/guides/sign-in.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googleFailureHintsUnlessTheUserBackedOut() {
        // A message starting with 12501 counts as the user backing out, and one starting with 160
        // does not.
        assertTrue(SignInHelp.googleBackedOut(new Exception("12501: cancelled")));
        assertFalse(SignInHelp.googleBackedOut(new Exception("160: x")));
        // Other failures, such as code 10, end in the hint toast.
        SignInHelp.googleFailed(new Exception("10: developer error"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Google sign-in failed. Type your email above.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passkeysStayHiddenOffTelegramsKey() {
        // passkeysWork(0) is false, and learnPasskeys is false on the bare test application.
        assertFalse(SignInHelp.passkeysWork(0));
        assertFalse(SignInHelp.learnPasskeys(RuntimeEnvironment.getApplication()));
    }
}
