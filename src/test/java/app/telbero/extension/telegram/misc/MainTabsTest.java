/*
 * Checks MainTabs' handling of the main screen's tab bar under three switches: leaving the
 * contacts page when that tab is hidden, refusing certain swipes, hiding the new-message button
 * while keeping the visibility last asked for, and replacing the bar height and padding. Tests
 * build a screen by hand from host classes and call MainTabs' static hooks on it directly. setUp
 * clears the stored new-message buttons so that button state from one test cannot reach the next.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.ui.Components.a6_2;
import org.telegram.ui.Components.n71;
import org.telegram.ui.lf0;

import tabs.TabItem;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        MainTabs.clearNewMessageButtonsForTests();
    }

    /**
     * Builds a screen whose page reads MainTabs.CONTACTS and whose bar holds two TabItems; a test
     * may swap the bar before calling MainTabs.
     */
    private static lf0 mainScreenOnContacts() {
        lf0 screen = new lf0();
        screen.F = new a6_2();
        screen.K = new TabItem[] {new TabItem(), new TabItem()};
        screen.c = new n71();
        screen.c.b = MainTabs.CONTACTS;
        return screen;
    }

    @Test
    public void hidingContactsMovesTheScreenOffItsPage() {
        Settings.HIDE_CONTACTS_TAB.saveCommitted(true);
        lf0 screen = mainScreenOnContacts();
        // With hiding on, tabsShown moves this screen to page 0; the same call with hiding off
        // leaves it on CONTACTS.
        MainTabs.tabsShown(screen, false);
        assertEquals(0, MainTabs.page(screen));

        Settings.HIDE_CONTACTS_TAB.saveCommitted(false);
        screen = mainScreenOnContacts();
        MainTabs.tabsShown(screen, false);
        assertEquals(MainTabs.CONTACTS, MainTabs.page(screen));
    }

    @Test
    public void aBarWithOneEntryIsLeftAlone() {
        Settings.HIDE_CONTACTS_TAB.saveCommitted(true);
        lf0 screen = mainScreenOnContacts();
        // A bar of one TabItem is left untouched even with hiding on and true passed to tabsShown,
        // so the page stays on CONTACTS.
        screen.K = new TabItem[] {new TabItem()};
        MainTabs.tabsShown(screen, true);
        assertEquals(MainTabs.CONTACTS, MainTabs.page(screen));
    }

    @Test
    public void onlySwipesLandingOnContactsAreStopped() {
        Settings.HIDE_CONTACTS_TAB.saveCommitted(true);
        // With hiding on, the pairs (0, true) and (2, false) are blocked, while (0, false) and (1,
        // true) are not, so the result depends on the index and the flag together.
        assertTrue(MainTabs.blocksSwipe(0, true));
        assertTrue(MainTabs.blocksSwipe(2, false));
        assertFalse(MainTabs.blocksSwipe(0, false));
        assertFalse(MainTabs.blocksSwipe(1, true));
    }

    @Test
    public void newMessageButtonHidesAndGetsItsLastRequestBack() {
        Settings.HIDE_NEW_MESSAGE.saveCommitted(true);
        View button = new View(RuntimeEnvironment.getApplication());
        // While HIDE_NEW_MESSAGE is on, newMessageButton sets the button to GONE.
        MainTabs.newMessageButton(button);
        assertEquals(View.GONE, button.getVisibility());

        // A visibility request made while the button is hidden is not applied: the button stays
        // GONE. Only newMessageDone restores INVISIBLE, the last value that was asked for.
        MainTabs.newMessageVisibility(button, View.INVISIBLE);
        MainTabs.newMessageButton(button);
        assertEquals(View.GONE, button.getVisibility());

        MainTabs.newMessageDone(button);
        assertEquals(View.INVISIBLE, button.getVisibility());
    }

    @Test
    public void compactBarSwapsSizesOnlyWithItsSwitch() {
        Settings.COMPACT_TAB_BAR.saveCommitted(false);
        // With compact off, barHeight returns the height it is given (80). With compact on, it
        // returns COMPACT_HEIGHT for the same 80, and barPadding returns COMPACT_PADDING for 3f.
        assertEquals(80, MainTabs.barHeight(80));
        Settings.COMPACT_TAB_BAR.saveCommitted(true);
        assertEquals(MainTabs.COMPACT_HEIGHT, MainTabs.barHeight(80));
        assertEquals(MainTabs.COMPACT_PADDING, MainTabs.barPadding(3f), 0f);
    }
}
