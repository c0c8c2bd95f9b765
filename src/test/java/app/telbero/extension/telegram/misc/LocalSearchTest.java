/*
 * Checks how the LOCAL_SEARCH switch changes what LocalSearch sends, keeps and shows for an empty
 * result, and when a phone-number query is handed to a Searcher. Each test sets the switch itself
 * before calling LocalSearch, so no test depends on a default value.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import search.Searcher;

@RunWith(RobolectricTestRunner.class)
public class LocalSearchTest {

    @Before
    public void setUp() {
        // Every test reads or writes Settings, so the Robolectric application is handed to Utils
        // before anything else runs.
        Utils.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void queriesStayOnThePhoneOnlyWithTheSwitch() {
        Settings.LOCAL_SEARCH.saveCommitted(true);
        // With the switch on, sent returns null instead of the query, keep is true, keepsText is
        // false for an empty string, and emptyText adds a new line after the text it is given.
        assertNull(LocalSearch.sent("alice"));
        assertTrue(LocalSearch.keep());
        assertFalse(LocalSearch.keepsText(""));
        assertTrue(LocalSearch.emptyText("No results").startsWith("No results\n"));

        Settings.LOCAL_SEARCH.saveCommitted(false);
        // With the switch off, the query comes back unchanged, keep is false and the empty-result
        // text is returned as given.
        assertEquals("alice", LocalSearch.sent("alice"));
        assertFalse(LocalSearch.keep());
        assertEquals("No results", LocalSearch.emptyText("No results"));
    }

    @Test
    public void aPhoneNumberGoesToTheSearcherWithoutReplace() {
        Settings.LOCAL_SEARCH.saveCommitted(true);
        StringBuilder seen = new StringBuilder();
        Searcher searcher = new Searcher() {
            @Override
            public void search(String query, boolean replace, boolean input, boolean dialogs,
                               boolean channels, boolean groups, long interval, boolean global,
                               int type, int selected, long pin, Runnable done) {
                // Records query, replace and selected one after another, so the single expected
                // string "+49false7" proves exactly one call, with replace false and selected 7.
                seen.append(query).append(replace).append(selected);
            }
        };

        // The two calls differ only in the interval argument: 5 makes phones return false without
        // calling the searcher, and 0 makes it return true. The one recorded call comes from the
        // second, and replace arrives false although true was passed.
        assertFalse(LocalSearch.phones(searcher, "+49", true, true, true, true, true, 5, false, 0, 7, 0, null));
        assertTrue(LocalSearch.phones(searcher, "+49", true, true, true, true, true, 0, false, 0, 7, 0, null));

        assertEquals("+49false7", seen.toString());
    }
}
