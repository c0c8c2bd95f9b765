/*
 * Tests Accounts, which reads signed-in account slots from the host's c20 instances and the
 * selected slot from c20.t0, and parses and writes comma lists of slot numbers. setUp deactivates
 * every slot so that each test picks its own signed-in accounts, and tearDown resets the
 * selection.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.c20;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    @After
    public void tearDown() {
        // Other tests read the host's selected account as 0.
        c20.t0 = 0;
    }

    @Before
    public void setUp() {
        // Every slot is cleared so that slots activated by other tests don't count here.
        for (int slot = 0; slot < c20.u0.length; slot++) c20.i(slot).activated = false;
    }

    @Test
    public void readsTheSignedInAccountsOfTheApp() throws Exception {
        c20.i(0).activated = true;
        c20.i(0).clientUserId = 11;
        c20.i(0).currentUser = new TLRPC.User();
        c20.i(0).currentUser.first_name = "Ann";
        c20.i(2).activated = true;
        c20.i(2).clientUserId = 33;
        // A slot without a current user is named by its number plus one: slot 2 becomes "#3".
        c20.i(2).currentUser = null;
        c20.t0 = 2;

        List<Accounts.Entry> signedIn = Accounts.signedIn();
        assertEquals(2, signedIn.size());
        assertEquals("Ann", signedIn.get(0).name);
        assertEquals("#3", signedIn.get(1).name);
        // ofUser maps a user id to its slot, and gives -1 when no slot matches.
        assertEquals(2, Accounts.ofUser(33));
        assertEquals(-1, Accounts.ofUser(0));
        assertEquals(2, Accounts.selected());
        assertEquals(16, Accounts.slots(c20.class.getClassLoader()));
        // indexOf recovers the slot from its ConnectionsManager and gives -1 for null.
        assertEquals(4, Accounts.indexOf(Accounts.connections(4)));
        assertEquals(-1, Accounts.indexOf(null));
    }

    @Test
    public void parseKeepsValidSlotsInFirstSeenOrderAndJoinWritesThemBack() {
        // parse trims each item and drops non-numbers, repeats and slots outside 0..15, keeping
        // first-seen order, so " 2, x,2,40" gives just 2.
        assertEquals(new LinkedHashSet<>(Arrays.asList(2)), Accounts.parse(" 2, x,2,40"));
        assertTrue(Accounts.parse(null).isEmpty());
        // The round trip keeps the given order rather than sorting, and drops -1 and 16 as out of
        // range.
        assertEquals("3,0,15", Accounts.join(Accounts.parse("3,0,-1,15,16")));
    }
}
