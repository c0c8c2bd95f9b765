/*
 * Tests the side menu and the panel that SideMenuPanel.in attaches to the activity's content view.
 * The rows covered are admin chats, downloads, contacts, calls and switching accounts; the tests
 * also cover the swipe that drags the panel open and the colours it takes from the screen below.
 * SideMenu keeps two static hooks: gates, which decides whether a swipe may open the menu, and
 * opener, which carries out the rows' actions. Tests replace these hooks with recording or
 * permissive versions, and tearDown puts the defaults back. setUp turns the SIDE_MENU switch on,
 * because several checks expect rows hidden and swipes ignored only after a test turns it off.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.c20;
import org.telegram.messenger.vp;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.n71;
import org.telegram.ui.fd1;
import org.telegram.ui.lf0;
import org.telegram.ui.wx;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    private Activity activity;
    private FrameLayout content;

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        Settings.SIDE_MENU.saveCommitted(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    @After
    public void tearDown() {
        // gates and opener are static, so a test's replacement would otherwise stay in force for
        // every later test.
        SideMenu.gates = new SideMenu.Gates() {};
        // Activity::startActivity makes the opener's start(a, intent) call
        // a.startActivity(intent).
        SideMenu.opener = Activity::startActivity;
    }

    /**
     * Registers an activity for DownloadManager.VIEW_DOWNLOADS with the shadow package manager, so
     * the downloads row finds an app; without it the row stays hidden, as
     * downloadsRowHidesWithoutAnAppForIt checks.
     */
    private static void downloadsApp() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "downloads.app";
        info.activityInfo.name = "Downloads";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(DownloadManager.VIEW_DOWNLOADS), info);
    }

    @Test
    public void adminsAndDownloadsRowsShowAsTheirClassesSay() {
        downloadsApp();
        SideMenuPanel panel = SideMenuPanel.in(content, null);
        panel.showAdminsForTests();
        panel.showHush();
        assertEquals("Admin chats", panel.admins.getText().toString());
        assertEquals(View.VISIBLE, panel.admins.getVisibility());
        assertEquals(View.VISIBLE, panel.downloadsRow.getVisibility());

        // Tapping the admins row flips its label from Admin chats to All chats on the next
        // refresh.
        SideMenu.open(SideMenu.Row.ADMINS, null, activity);
        panel.showAdminsForTests();
        assertEquals("All chats", panel.admins.getText().toString());
        AdminChats.toggle();

        // The downloads row starts the VIEW_DOWNLOADS intent through the default opener, and the
        // shadow activity records it.
        SideMenu.open(SideMenu.Row.DOWNLOADS, null, activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadManager.VIEW_DOWNLOADS, started.getAction());

        // With the switch off, the admins row is gone after its next refresh.
        Settings.SIDE_MENU.saveCommitted(false);
        panel.showAdminsForTests();
        assertEquals(View.GONE, panel.admins.getVisibility());
    }

    @Test
    public void adminChatsRowLeavesTheManagedChatsInTheListsUntilTappedAgain() {
        // The same account number, 5, is given to the screen's currentAccount below, tying the
        // chats put into controller.b to the screen that is sorted.
        vp controller = vp.s1(5);
        List<TLRPC.Dialog> managed = new ArrayList<>();
        List<TLRPC.Dialog> all = new ArrayList<>();
        for (long id = 10; id <= 13; id++) {
            TLRPC.Chat chat = new TLRPC.Chat();
            chat.id = id;
            // Chat 10 has creator set and chat 11 carries admin rights, so those two count as
            // managed; chat 12 has neither.
            chat.creator = id == 10;
            chat.admin_rights = id == 11 ? new TLRPC.TL_chatAdminRights() : null;
            controller.b.put(id, chat);
            TLRPC.Dialog dialog = new TLRPC.Dialog();
            // 13 is a person, whose dialog id names no chat.
            dialog.id = id == 13 ? 13 : -id;
            all.add(dialog);
            if (id < 12) managed.add(dialog);
        }
        wx screen = new wx(null);
        screen.currentAccount = 5;

        // The first tap turns the filter on, and sorting leaves only the dialogs of chats 10 and
        // 11.
        SideMenu.open(SideMenu.Row.ADMINS, null, activity);
        // A fresh copy of all goes in before each sort, so the second sort does not start from the
        // list the first one filtered.
        controller.dialogsByFolder.put(0, new ArrayList<>(all));
        ChatSort.sortLists(screen);
        assertEquals(managed, controller.dialogsByFolder.get(0));

        // The second tap turns the filter off, and all four dialogs come back, including the
        // person's.
        SideMenu.open(SideMenu.Row.ADMINS, null, activity);
        controller.dialogsByFolder.put(0, new ArrayList<>(all));
        ChatSort.sortLists(screen);
        assertEquals(all, controller.dialogsByFolder.get(0));
    }

    @Test
    public void downloadsRowHidesWithoutAnAppForIt() {
        SideMenuPanel panel = SideMenuPanel.in(content, null);
        panel.showHush();
        assertEquals(View.GONE, panel.downloadsRow.getVisibility());
    }

    private fd1 mainScreen(int page) {
        fd1 layout = new fd1(activity);
        lf0 main = new lf0();
        main.c = new n71();
        main.c.b = page;
        layout.b0 = main;
        content.addView(layout);
        // mayOpen answers true for any screen and event, so only the page passed in and the switch
        // decide whether a swipe opens the menu.
        SideMenu.gates = new SideMenu.Gates() {
            @Override
            public boolean mayOpen(Object screen, MotionEvent event) {
                return true;
            }
        };
        return layout;
    }

    @Test
    public void aSwipeOnTheFirstPageDragsTheMenuOpen() {
        fd1 layout = mainScreen(0);
        // A move at x 10 on page 0 installs SideMenuPanel.Gestures as the window callback, which
        // the cast below relies on.
        SideMenu.swipeStarts(layout, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0), false);

        SideMenuPanel.Gestures gestures = (SideMenuPanel.Gestures) activity.getWindow().getCallback();
        // A later move to x 5000 drags the menu open.
        gestures.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 5000, 10, 0));

        // back reports true for the screen whose menu is open and false for a fresh screen that
        // has none.
        assertTrue(SideMenu.back(layout.b0, true));
        assertFalse(SideMenu.back(new lf0(), false));
    }

    @Test
    public void aSwipeOffTheFirstPageOrWithTheSwitchOffIsLeftAlone() {
        // Page 2 is not the first page, and the next swipe comes after the switch is turned off;
        // neither one installs gestures or adds a tagged panel.
        SideMenu.swipeStarts(mainScreen(2), MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0), false);
        Settings.SIDE_MENU.saveCommitted(false);
        SideMenu.swipeStarts(mainScreen(0), MotionEvent.obtain(1, 1, MotionEvent.ACTION_MOVE, 10, 10, 0), false);

        assertFalse(activity.getWindow().getCallback() instanceof SideMenuPanel.Gestures);
        assertNull(content.findViewWithTag(SideMenuPanel.TAG));
    }

    @Test
    public void openMenuShowsTheAccountsName() {
        TLRPC.User self = new TLRPC.User();
        self.first_name = "Ann";
        self.last_name = "Lee";
        // currentUser on c20.i(0) is shared state, so the finally block clears it whatever the
        // asserts do.
        c20.i(0).currentUser = self;
        try {
            SideMenuPanel panel = SideMenuPanel.in(content, mainScreen(0).b0);
            panel.settle(true);
            // The name row joins first and last name with one space.
            assertEquals("Ann Lee", panel.name.getText().toString());
            assertEquals(View.VISIBLE, panel.name.getVisibility());
        } finally {
            c20.i(0).currentUser = null;
        }
    }

    @Test
    public void switchAccountActsOnTheScreenThePanelServesNow() {
        List<Object> screens = new ArrayList<>();
        SideMenu.opener = new SideMenu.Opener() {
            @Override
            public void start(Activity a, Intent intent) {
            }

            @Override
            public void accounts(Object screen, View anchor) {
                screens.add(screen);
            }
        };
        Object first = new lf0();
        Object latest = new lf0();
        SideMenuPanel.in(content, first);
        // The second in call on the same content is given a different screen; the click reaches
        // accounts once, with latest and not first.
        SideMenuPanel panel = SideMenuPanel.in(content, latest);
        ArrayList<View> rows = new ArrayList<>();
        panel.findViewsWithText(rows, "Switch account", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        assertEquals(List.of(latest), screens);
    }

    @Test
    public void contactsRowFollowsTheHiddenContactsTab() {
        List<String> done = new ArrayList<>();
        SideMenu.opener = new SideMenu.Opener() {
            @Override
            public void start(Activity a, Intent intent) {
                // Records each started intent as its action and data, so missing data shows as
                // null.
                done.add(intent.getAction() + " " + intent.getData());
            }

            @Override
            public void turnTo(Object screen, int page) {
                done.add("page " + page);
            }
        };
        Settings.HIDE_CONTACTS_TAB.saveCommitted(false);
        // With the contacts tab shown, the contacts row turns to page 1 and starts nothing.
        SideMenu.open(SideMenu.Row.CONTACTS, new lf0(), activity);
        Settings.HIDE_CONTACTS_TAB.saveCommitted(true);
        SideMenu.open(SideMenu.Row.CONTACTS, new lf0(), activity);
        SideMenu.open(SideMenu.Row.CALLS, new lf0(), activity);

        assertEquals(List.of("page 1", "new_dialog null", Intent.ACTION_VIEW + " tg://calllog"), done);
    }

    @Test
    public void menuColoursFollowTheScreenBelow() {
        View list = new View(activity);
        list.setBackgroundColor(Color.WHITE);
        ViewGroup host = new FrameLayout(activity);
        host.addView(list);
        content.addView(host);
        // Host and list are laid out by hand across the window's width, giving the list a size and
        // place inside host before colorsFor reads the host.
        int width = activity.getWindow().getDecorView().getWidth();
        host.layout(0, 0, width, 100);
        list.layout(0, 0, width, 100);

        // A white list under the host gives a white background with black text.
        SideMenuPanel.Colors light = SideMenuPanel.colorsFor(activity, host);
        assertEquals(Color.WHITE, light.background);
        assertEquals(Color.BLACK, light.text);
        // The dark colour 0xFF1F1F1F gets white text.
        assertEquals(Color.WHITE, new SideMenuPanel.Colors(0xFF1F1F1F).text);
    }
}
