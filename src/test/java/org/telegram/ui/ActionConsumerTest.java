/*
 * Exercises ActionConsumer and RequestResultHandler, which take a target and an int mode and route
 * a result to that target. The phone test shows a pending request in a dialog and checks that the
 * HIDE_PHONE_NUMBER setting turns digits into bullets. The boosts test checks that a status
 * reaches both a view and a panel once the main looper runs. The last test checks which responses
 * and errors mode 0 posts to the main thread. tearDown resets the shared current account and
 * account 6's user, which the phone test changes.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import accounts.AccountState;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.telegram.messenger.c20;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.Components.InfoTableView;

import requests.PendingRequest;

@RunWith(RobolectricTestRunner.class)
public class ActionConsumerTest {

    @After
    public void tearDown() {
        AccountState.current().currentAccount = 0;
        c20.i(6).currentUser = null;
    }

    /**
     * Builds an active settings reference and feeds it a one-item list through mode 12. It checks
     * the dialog title and returns the phone cell from the first row of the dialog's info table.
     */
    private static String shownPhone() {
        SettingsRef ref = new SettingsRef();
        ref.active = true;
        ref.context = RuntimeEnvironment.getApplication();
        ref.auth = new AuthRef();
        PendingRequest request = new PendingRequest();
        request.position = -1;
        request.phoneNumber = "+49 151 23";
        new ActionConsumer(ref, 12).onResult(List.of(request));
        InfoTableView table = (InfoTableView) ((ViewGroup) ref.currentDialog.customView).getChildAt(0);
        assertEquals("Pending Request", ref.currentDialog.title);
        return table.rows.get(0)[1];
    }

    @Test
    public void pendingRequestDotsTheAccountsNumberAsTheSwitchSays() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        AccountState.current().currentAccount = 6;
        // The current account's user gets a phone number before the request is shown.
        c20.i(6).currentUser = new TLRPC.User();
        c20.i(6).currentUser.phone = "4915123";
        Settings.HIDE_PHONE_NUMBER.saveCommitted(true);
        // With the setting on, each digit becomes a bullet while "+" and the spaces stay; with it
        // off the number shows as given.
        assertEquals("+\u2022\u2022 \u2022\u2022\u2022 \u2022\u2022", shownPhone());
        Settings.HIDE_PHONE_NUMBER.saveCommitted(false);
        assertEquals("+49 151 23", shownPhone());
    }

    @Test
    public void boostsStatusReachesItsScreen() {
        BoostsView view = new BoostsView();
        BoostsPanel panel = new BoostsPanel();
        TL_stories.TL_premium_boostsStatus status = new TL_stories.TL_premium_boostsStatus();
        new ActionConsumer(view, 1).onResult(status);
        new ActionConsumer(panel, 2).onResult(status);
        // Both results are delivered through the main looper, so it is idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(status, view.boostsStatus);
        assertSame(status, panel.boostsStatus);
    }

    @Test
    public void modeZeroHandsOnResponsesAndErrorsWithText() {
        RequestFragment owner = new RequestFragment();
        Bundle bundle = new Bundle();
        TLRPC.TL_error silent = new TLRPC.TL_error();
        // An error with no text posts nothing; this is checked by reading the looper's message
        // list through reflection.
        new RequestResultHandler(owner, bundle, 0).run(null, silent);
        assertNull(ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"));
        TLRPC.TL_error err = new TLRPC.TL_error();
        err.text = "FLOOD_WAIT_3";
        // An error with text reaches the owner once the looper runs.
        new RequestResultHandler(owner, bundle, 0).run(null, err);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(err, owner.error);
        TLRPC.User response = new TLRPC.User();
        // With a response present, the message at the head of the queue is a ResponseTask carrying
        // the owner, the bundle and the response.
        new RequestResultHandler(owner, bundle, 0).run(response, err);
        Message posted = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        ResponseTask task = (ResponseTask) posted.getCallback();
        assertSame(owner, task.first);
        assertSame(bundle, task.second);
        assertSame(response, task.third);
    }
}
