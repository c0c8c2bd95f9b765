/*
 * Checks LaunchFolder, which makes the main chat list open on a folder picked per user id and can
 * drop the All Chats tab. firstTabs sets the opening tab only on a main list, not on one opened
 * with folderId 1 or with the switch off. A pick of a locked folder, or one whose name no longer
 * matches, opens nothing. With HIDE_ALL_CHATS on, the tab is dropped and the first unlocked folder
 * of the account's own opens; without such a folder the tab stays and kept reports NO_FOLDER.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.ap;
import org.telegram.messenger.c20;
import org.telegram.messenger.vp;
import org.telegram.ui.Components.mz;
import org.telegram.ui.vx;
import org.telegram.ui.wx;

@RunWith(RobolectricTestRunner.class)
public class LaunchFolderTest {

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        // Clears the remembered choice and account 0's folders, and gives account 0 user id 42,
        // the id the picks below are stored under.
        LaunchFolder.resetForTests();
        vp.s1(0).T0().clear();
        c20.i(0).clientUserId = 42;
        Settings.LAUNCH_FOLDER.saveCommitted(true);
        Settings.HIDE_ALL_CHATS.saveCommitted(false);
    }

    /**
     * Adds folders in call order, and the tab values asserted below match a folder's position in
     * that order.
     */
    private static void folder(int id, String name, boolean isDefault, boolean locked) {
        ap folder = new ap();
        folder.a = id;
        folder.b = name;
        folder.isDefault = isDefault;
        folder.p = locked;
        vp.s1(0).T0().add(folder);
    }

    /**
     * Builds a list screen with hasMainTabs set and one tab entry for firstTabs to set.
     */
    private static wx mainList() {
        Bundle args = new Bundle();
        args.putBoolean("hasMainTabs", true);
        wx list = new wx(args);
        list.A0 = new mz(RuntimeEnvironment.getApplication());
        list.f0 = new vx[] {new vx()};
        return list;
    }

    @Test
    public void opensOnThePickedFolder() {
        folder(0, "All", true, false);
        folder(7, "Work", false, false);
        folder(9, "Home", false, false);
        assertTrue(LaunchFolder.pick(42, new LaunchFolder.Folder(9, "Home")));
        wx list = mainList();

        LaunchFolder.firstTabs(list);

        // Home is third in the list, at position 2.
        assertEquals(2, list.f0[0].h);
        assertEquals(2, list.A0.M);
        assertFalse(LaunchFolder.hides(list));
    }

    @Test
    public void switchOffOrNotTheMainListKeepsTheFirstTab() {
        folder(9, "Home", false, false);
        LaunchFolder.pick(42, new LaunchFolder.Folder(9, "Home"));
        wx archive = mainList();
        archive.getArguments().putInt("folderId", 1);
        LaunchFolder.firstTabs(archive);
        Settings.LAUNCH_FOLDER.saveCommitted(false);
        wx main = mainList();
        LaunchFolder.firstTabs(main);

        assertEquals(0, archive.f0[0].h);
        assertEquals(0, main.f0[0].h);
    }

    @Test
    public void aLockedOrRenamedPickOpensNothing() {
        folder(9, "Home", false, true);
        folder(8, "Play", false, false);
        LaunchFolder.pick(42, new LaunchFolder.Folder(9, "Home"));
        // A locked folder is not taken as the choice, so the shown choice stays 0.
        assertEquals(0, LaunchFolder.shown().choice());
        // Id 8 exists but is named Play, so this pick matches nothing and the first tab stays.
        LaunchFolder.pick(42, new LaunchFolder.Folder(8, "Games"));
        wx list = mainList();

        LaunchFolder.firstTabs(list);

        assertEquals(0, list.f0[0].h);
        // Only one of the two folders is offered.
        assertEquals(1, LaunchFolder.shown().folders.size());
    }

    @Test
    public void hideAllChatsDropsTheTabAndOpensTheFirstOwnFolder() {
        Settings.HIDE_ALL_CHATS.saveCommitted(true);
        folder(0, "All", true, false);
        folder(3, "Locked", false, true);
        folder(5, "News", false, false);
        wx list = mainList();

        LaunchFolder.firstTabs(list);
        LaunchFolder.allChatsTab(list.A0, 0, 0, "All Chats", new ArrayList<>(), 1, 0, 0);

        assertTrue(list.A0.h.isEmpty());
        // All is the default and Locked is locked, so News, at position 2, is the first folder the
        // account has of its own.
        assertEquals(2, list.f0[0].h);
        assertTrue(LaunchFolder.archiveShown());
        assertFalse(LaunchFolder.editing(list.A0, 1));
        assertSame(null, LaunchFolder.kept());
    }

    @Test
    public void allChatsStaysWithoutAFolderOfTheAccountsOwn() {
        Settings.HIDE_ALL_CHATS.saveCommitted(true);
        folder(0, "All", true, false);
        folder(3, "Locked", false, true);
        wx list = mainList();

        LaunchFolder.firstTabs(list);
        LaunchFolder.allChatsTab(list.A0, 0, 0, "All Chats", new ArrayList<>(), 1, 0, 0);

        // Only a default and a locked folder exist, so there is nothing to open in its place and
        // the All Chats tab stays.
        assertEquals(LaunchFolder.Kept.NO_FOLDER, LaunchFolder.kept());
        assertEquals(1, list.A0.h.size());
        assertFalse(LaunchFolder.archiveShown());
    }
}
