/*
 * Checks PhoneMatch: wanted accepts only a query starting with "+" when its third argument is 0.
 * run calls the lookup at most once for each helper, query and search number, and returns true
 * only on the call that ran it. A lookup that throws makes run return false without recording the
 * key, so a later run may try again.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneMatchTest {

    /**
     * Fixes every argument except the lookup, helper, query and search number, including false for
     * the flag the lookup sees as global.
     */
    private static boolean run(PhoneMatch.Lookup lookup, Object helper, String query, int search) {
        return PhoneMatch.run(lookup, "Hide popular apps", helper, query, false, false, false, false,
                0, false, 1, search, 0, null);
    }

    @Test
    public void looksUpOncePerHelperQueryAndSearch() {
        AtomicInteger runs = new AtomicInteger();
        // Checks that run hands the lookup the false global flag, and counts the calls.
        PhoneMatch.Lookup lookup = (h, q, global, d, t, r, o, m, s, g, c, b, desc) -> {
            assertFalse(global);
            runs.incrementAndGet();
        };
        Object helper = new Object();
        String query = "+4915";
        assertTrue(PhoneMatch.wanted(helper, query, 0));
        // Search 7 runs and is then refused for the same helper and query; search 8 runs again,
        // which makes two lookups.
        assertTrue(run(lookup, helper, query, 7));
        assertFalse(run(lookup, helper, query, 7));
        assertTrue(run(lookup, helper, query, 8));
        assertEquals(2, runs.get());
    }

    @Test
    public void onlyTheFirstPageOfAPlusQueryQualifiesAndAFailedLookupMayRunAgain() {
        // A query without "+" is rejected, and so is "+4915" with 5 as the third argument.
        assertFalse(PhoneMatch.wanted(new Object(), "4915", 0));
        assertFalse(PhoneMatch.wanted(new Object(), "+4915", 5));
        Object helper = new Object();
        String query = "+1";
        PhoneMatch.Lookup failing = (h, q, g1, d, t, r, o, m, s, g, c, b, desc) -> {
            throw new IllegalStateException("no storage");
        };
        // The exception does not escape run, which returns false. A second run for the same
        // helper, query and search then succeeds, so the failed attempt was not counted.
        assertFalse(run(failing, helper, query, 3));
        assertTrue(run((h, q, g1, d, t, r, o, m, s, g, c, b, desc) -> {}, helper, query, 3));
    }
}
