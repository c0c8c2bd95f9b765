/*
 * Checks HiddenAccounts, which hides signed-in accounts by user id. The ids are kept as a string
 * set under users in the telbero_hidden_accounts preferences, and hidden reads them back as
 * numbers. accounts lists each activated slot with a display name. activated answers the host's
 * check for a slot, so a hidden account drops out unless it is the selected one or the switch is
 * off.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.c20;
import org.telegram.messenger.vp;
import org.telegram.tgnet.TLRPC;

@RunWith(RobolectricTestRunner.class)
public class HiddenAccountsTest {

    @After
    public void tearDown() {
        // Other tests read the host's selected account as 0.
        c20.t0 = 0;
    }

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        Settings.HIDE_ACCOUNTS.saveCommitted(true);
        // Every slot is switched off first, so only the two accounts signed in below count.
        for (int slot = 0; slot < c20.u0.length; slot++) c20.i(slot).activated = false;
        signIn(0, 11);
        signIn(1, 22);
        c20.t0 = 0;
    }

    /**
     * Marks a slot activated and gives it a user id, which accounts and the hidden set go by.
     */
    private static void signIn(int slot, long user) {
        c20.i(slot).activated = true;
        c20.i(slot).clientUserId = user;
    }

    @Test
    public void listsSignedInAccountsThroughHiddenChats() {
        TLRPC.User ann = new TLRPC.User();
        ann.first_name = "Ann";
        ann.last_name = "Lee";
        // Only user 11 gets a name, so slot 0 shows Ann Lee and slot 1 falls back to its label.
        vp.s1(0).d.put(11L, ann);

        List<HiddenAccounts.Account> accounts = HiddenAccounts.accounts();

        assertEquals(2, accounts.size());
        assertEquals("Ann Lee", accounts.get(0).name);
        assertEquals(1, accounts.get(1).slot);
        // No name known: the slot's 1-based label.
        assertEquals("Account 2", accounts.get(1).name);
    }

    @Test
    public void hiddenAccountIsLeftOutUnlessSelected() {
        assertTrue(HiddenAccounts.hide(new HashSet<>(Collections.singleton(22L))));

        // Slot 1 holds user 22, so it drops out while slot 0 stays.
        assertFalse(HiddenAccounts.activated(c20.i(1)));
        assertTrue(HiddenAccounts.activated(c20.i(0)));
        c20.t0 = 1;
        // Once slot 1 is the selected one, it counts as activated again.
        assertTrue(HiddenAccounts.activated(c20.i(1)));

        Settings.HIDE_ACCOUNTS.saveCommitted(false);
        c20.t0 = 0;
        assertTrue(HiddenAccounts.activated(c20.i(1)));
    }

    @Test
    public void storedIdsThatAreNotNumbersAreSkippedAndAnEmptySetClears() {
        RuntimeEnvironment.getApplication().getSharedPreferences("telbero_hidden_accounts", Context.MODE_PRIVATE)
                .edit().putStringSet("users", new HashSet<>(Arrays.asList("22", "x"))).commit();
        // "x" is not a number and is skipped without failing the read.
        assertEquals(Collections.singleton(22L), HiddenAccounts.hidden());

        HiddenAccounts.hide(Collections.emptySet());
        assertTrue(HiddenAccounts.hidden().isEmpty());
        // With an empty hidden set, the summary falls back to this fixed text.
        assertEquals("No accounts hidden yet.", HiddenAccounts.summary(HiddenAccounts.accounts()));
    }

    @Test
    public void leavesOneNeedsAnAccountOutsideTheHiddenSet() {
        List<HiddenAccounts.Account> two = Arrays.asList(
                new HiddenAccounts.Account(0, 11, "A"), new HiddenAccounts.Account(1, 22, "B"));
        // Hiding 22 leaves slot 0 with user 11. Hiding both leaves none, so leavesOne is false.
        assertTrue(HiddenAccounts.leavesOne(two, Collections.singleton(22L)));
        assertFalse(HiddenAccounts.leavesOne(two, new HashSet<>(Arrays.asList(11L, 22L))));
    }
}
