/*
 * Tests AccountGuard, which decides per account whether an outgoing request is dropped. A
 * powered-off account loses every request, and a receive-only account loses all but reads; each
 * list counts only while its master switch setting is on. When a callback is given, a dropped
 * request hands it a TL_error with code 400 and a reason text. Account lists are kept as comma
 * strings, and mark gives the name prefix for a powered-off account.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.c20;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC;

@RunWith(RobolectricTestRunner.class)
public class AccountGuardTest {
    /**
     * A one-slot array lets the lambda record the last error it was given.
     */
    private final TLRPC.TL_error[] got = new TLRPC.TL_error[1];
    private final RequestDelegate callback = (response, error) -> got[0] = error;

    @Before
    public void ready() {
        Utils.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void poweredOffAccountIsRefusedEvenReads() {
        // Both the master switch and the account's entry are needed: account 1 is listed and
        // account 0 is not.
        Settings.POWER_OFF_ACCOUNTS.save(true);
        AccountGuard.setPoweredOff(1, true);
        assertTrue(AccountGuard.drop(ConnectionsManager.getInstance(1), new TLRPC.TL_messages_sendMessage(), callback));
        assertEquals(400, got[0].code);
        assertEquals("ACCOUNT_POWERED_OFF", got[0].text);
        // Reads are dropped too, and a null callback is accepted.
        assertTrue(AccountGuard.drop(ConnectionsManager.getInstance(1), new TLRPC.TL_messages_getHistory(), null));
        assertFalse(AccountGuard.drop(ConnectionsManager.getInstance(0), new TLRPC.TL_messages_sendMessage(), null));
    }

    @Test
    public void receiveOnlyLetsReadsThrough() {
        Settings.RECEIVE_ONLY.save(true);
        AccountGuard.setReceiveOnly(2, true);
        // getHistory counts as a read and passes; sendMessage is dropped with RECEIVE_ONLY as the
        // reason.
        assertFalse(AccountGuard.drop(ConnectionsManager.getInstance(2), new TLRPC.TL_messages_getHistory(), callback));
        assertTrue(AccountGuard.drop(ConnectionsManager.getInstance(2), new TLRPC.TL_messages_sendMessage(), callback));
        assertEquals("RECEIVE_ONLY", got[0].text);
    }

    @Test
    public void listedAccountPassesWhileTheMasterSwitchIsOff() {
        // POWER_OFF_ACCOUNTS is not saved in this test, so the listed account 1 still passes.
        AccountGuard.setPoweredOff(1, true);
        assertFalse(AccountGuard.drop(ConnectionsManager.getInstance(1), new TLRPC.TL_messages_sendMessage(), null));
    }

    @Test
    public void readsAreToldByNamespaceAndVerb() {
        // Requests are judged from the class name's namespace and verb: the get and save verbs and
        // readStories count as reads, and account's updateProfile does not.
        assertTrue(AccountGuard.reads("org.telegram.tgnet.TLRPC$TL_messages_getHistory"));
        assertTrue(AccountGuard.reads("org.telegram.tgnet.TLRPC$TL_help_saveAppLog"));
        assertFalse(AccountGuard.reads("org.telegram.tgnet.tl.TL_account$TL_updateProfile"));
        assertTrue(AccountGuard.reads("org.telegram.tgnet.tl.TL_stories$TL_stories_readStories"));
    }

    @Test
    public void storedListStaysSortedWithoutDuplicates() {
        // withMember adds or removes one id and rewrites the list sorted without duplicates:
        // "3,1,3" plus 2 gives "1,2,3", and "1,3" without 3 gives "1".
        assertEquals("1,2,3", AccountGuard.withMember("3,1,3", 2, true));
        assertEquals("1", AccountGuard.withMember("1,3", 3, false));
    }

    @Test
    public void ownPoweredOffAccountIsMarked() {
        // Slot 4 is signed in as user 77 and powered off, so mark finds it by user id; user 78
        // matches no slot and gets an empty prefix.
        c20 config = c20.i(4);
        config.activated = true;
        config.clientUserId = 77;
        Settings.POWER_OFF_ACCOUNTS.save(true);
        AccountGuard.setPoweredOff(4, true);
        assertEquals("(Off) ", AccountGuard.mark(77));
        assertEquals("", AccountGuard.mark(78));
    }
}
