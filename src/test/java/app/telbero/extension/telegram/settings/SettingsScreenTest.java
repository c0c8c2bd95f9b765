/*
 * Drives the settings dialog in a Robolectric activity as a user would.
 * SettingsEntry.openFromNative or open shows the dialog, page finds the preference page inside it,
 * and click taps a row through the list adapter so the real click handlers run. Each action is
 * followed by idling the main looper, and values saved away from the main thread are polled with
 * await. The static page, click, idle and await helpers are shared with SettingsBackupTest.
 */
package app.telbero.extension.telegram.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.settings.BooleanSetting;
import app.telbero.extension.shared.settings.Setting;
import app.telbero.extension.shared.settings.preference.QuickSetups;
import app.telbero.extension.shared.settings.preference.ReopenSettingsAfterRestart;
import app.telbero.extension.telegram.misc.AccountGuard;
import app.telbero.extension.telegram.misc.HiddenAccounts;
import app.telbero.extension.telegram.misc.LaunchFolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.ap;
import org.telegram.messenger.c20;
import org.telegram.messenger.u0;
import org.telegram.messenger.vp;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private Activity activity;

    @Before
    public void start() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void opensAtTheRootFromTheHost() {
        SettingsEntry.openFromNative(activity);
        TelbeRoPreferenceFragment page = page();
        assertTrue(dialog().getDialog().isShowing());
        // Opened from the host, the page starts at ROOT and holds both the page_DISABLE_ANALYTICS
        // entry and the lock row.
        assertEquals(TelbeRoPreferenceFragment.ROOT, page.navigation.page);
        assertNotNull(page.findPreference("page_DISABLE_ANALYTICS"));
        assertNotNull(page.findPreference(TelbeRoPreferenceFragment.LOCK));
    }

    @Test
    public void searchListsTheGhostSwitchesAndCountsThem() {
        SettingsEntry.openFromNative(activity);
        find(dialog().getView(), EditText.class, null).setText("ghost");
        // The search results are expected only after the main looper's clock moves on, so 600 ms
        // are given.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TelbeRoPreferenceFragment page = page();
        for (BooleanSetting ghost : new BooleanSetting[]{Settings.GHOST_MODE, Settings.GHOST_READS,
                Settings.GHOST_TYPING, Settings.GHOST_ONLINE, Settings.GHOST_STORIES, Settings.GHOST_BUTTON}) {
            assertNotNull(ghost.key, page.findPreference(ghost.key));
        }
        // rows counts leaf preferences and descends into groups, so category headers don't add to
        // the count. For example, six matching switches under one category give 6, and the label
        // must read "6 settings found".
        int rows = rows(page.getPreferenceScreen());
        assertTrue(rows >= 6);
        assertNotNull(find(dialog().getView(), TextView.class, rows + " settings found"));
    }

    @Test
    public void flippingASwitchOnAFamilyPageSavesIt() {
        SettingsEntry.openFromNative(activity);
        click("page_DISABLE_ANALYTICS");
        click(Settings.GHOST_MODE.key);
        assertTrue(Settings.GHOST_MODE.savedValue());
        // backFromJump is expected to return true after the jump into a family page and to bring
        // navigation back to ROOT.
        assertTrue(page().backFromJump());
        assertEquals(TelbeRoPreferenceFragment.ROOT, page().navigation.page);
    }

    @Test
    public void lockLocksRefusesChangesAndStartsItsUnlock() {
        SettingsEntry.openFromNative(activity);
        click(TelbeRoPreferenceFragment.LOCK);
        assertEquals(SettingsLock.State.JUST_LOCKED, SettingsLock.state());
        // A switch tapped while locked must stay unsaved, so CHECK_FOR_RELEASES remains false.
        click(Settings.CHECK_FOR_RELEASES.key);
        assertFalse(Settings.CHECK_FOR_RELEASES.savedValue());
        // Moving the clock past QUICK_UNLOCK_MILLIS plus a minute ages JUST_LOCKED into LOCKED. A
        // tap on the lock row then starts UNLOCKING.
        long later = System.currentTimeMillis() + SettingsLock.QUICK_UNLOCK_MILLIS + 60_000;
        SettingsLock.clock = () -> later;
        try {
            assertEquals(SettingsLock.State.LOCKED, SettingsLock.state());
            click(TelbeRoPreferenceFragment.LOCK);
            assertEquals(SettingsLock.State.UNLOCKING, SettingsLock.state());
        } finally {
            // The static clock goes back to the system clock even if an assert fails.
            SettingsLock.clock = System::currentTimeMillis;
        }
    }

    @Test
    public void titleEmojiEditorRefusesTooLongAndSaves() {
        open("HOLIDAY_LOOK");
        click(TitleEmojiEditor.KEY);
        AlertDialog editor = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The field's tag is compared by identity with EditorForm.INVALID. A refused entry marks
        // the field and leaves the setting at its empty value.
        assertTrue(enter(editor, "far too long for a title emoji").getTag() == EditorForm.INVALID);
        assertEquals("", Settings.TITLE_EMOJI.savedValue());
        // The two escapes form one surrogate pair, a single character, short enough to be taken.
        // The save lands later, hence await.
        enter(editor, "\uD83C\uDF84");
        await(() -> "\uD83C\uDF84".equals(Settings.TITLE_EMOJI.savedValue()));
    }

    @Test
    public void storageFolderEditorRefusesASlashAndSaves() {
        open("SAVE_DOWNLOADED_FILES");
        click(StorageFolderEditor.KEY);
        AlertDialog editor = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(enter(editor, "Telegram/Files").getTag() == EditorForm.INVALID);
        // Spaces at the ends are expected to be trimmed and inner runs collapsed, so "  My
        // Telegram " is saved as "My Telegram".
        enter(editor, "  My   Telegram ");
        await(() -> "My Telegram".equals(Settings.STORAGE_FOLDER_NAME.savedValue()));
    }

    @Test
    public void translatePickerSavesAChoiceAndRefusesItWhileLocked() {
        SettingsEntry.openFromNative(activity);
        click(TranslateTargetPicker.KEY);
        pick("Icelandic");
        await(() -> "is".equals(Settings.TRANSLATE_TARGET.savedValue()));
        // Once a pick is saved, lock returns true, and a later pick of Welsh must leave the value
        // at "is".
        assertTrue(SettingsLock.lock());
        click(TranslateTargetPicker.KEY);
        pick("Welsh");
        assertEquals("is", Settings.TRANSLATE_TARGET.savedValue());
    }

    @Test
    public void quickSetupAppliesAndUndoes() {
        open(TelbeRoPreferenceFragment.QUICK_SETUPS);
        click("quick_setup_ghost");
        assertTrue(Settings.GHOST_MODE.savedValue());
        // QuickSetups.last() records the one switch the setup changed. After undo, ghost mode is
        // expected off and GHOST_READS on.
        assertEquals(1, QuickSetups.last().changed.size());
        click(TelbeRoPreferenceFragment.UNDO);
        assertFalse(Settings.GHOST_MODE.savedValue());
        assertTrue(Settings.GHOST_READS.savedValue());
    }

    @Test
    public void routesPageReopensAfterRestartAndKeepsTheLastWayIn() {
        // Remembering ROUTES with the current elapsedRealtime makes the next open land on that
        // page instead of ROOT.
        ReopenSettingsAfterRestart.remember(Setting.preferences.preferences,
                TelbeRoPreferenceFragment.ROUTES, SystemClock.elapsedRealtime());
        SettingsEntry.openFromNative(activity);
        assertEquals(TelbeRoPreferenceFragment.ROUTES, page().navigation.page);
        // Each route is tapped once; afterwards TITLE_PRESS is expected off and SHORTCUT on.
        for (BooleanSetting route : SettingsRoutes.all()) click(route.key);
        assertFalse(SettingsRoutes.TITLE_PRESS.savedValue());
        assertTrue(SettingsRoutes.SHORTCUT.savedValue());
    }

    @Test
    public void accountsToHideAreTickedOnTheScreenAndOneStaysShown() {
        signIn(11, 22, 33);
        Settings.HIDE_ACCOUNTS.saveCommitted(true);
        open("HIDE_FOLDER_TAB_COUNTERS");
        click(TelbeRoPreferenceFragment.HIDDEN);
        // Rows 1 and 2 stand for users 22 and 33, so those ids are stored as hidden. Slot 1 must
        // then be reported as not activated, while slot 0 still is.
        tickAndSave(1, 2);
        await(() -> HiddenAccounts.hidden().equals(new HashSet<>(Arrays.asList(22L, 33L))));
        assertFalse(HiddenAccounts.activated(c20.i(1)));
        assertTrue(HiddenAccounts.activated(c20.i(0)));
        click(TelbeRoPreferenceFragment.HIDDEN);
        // Ticking row 0 as well would hide all three accounts, so the save is refused with a toast
        // and the hidden set keeps its two ids.
        tickAndSave(0);
        assertEquals("Leave at least one account shown.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, HiddenAccounts.hidden().size());
    }

    @Test
    public void launchFolderIsPickedOnTheScreenAndNoneClearsIt() {
        signIn(42);
        // The folder list is cleared and one folder with id 9 and title Home is added. In the
        // picker, row 1 is that folder and row 0 clears the pick.
        vp.s1(0).T0().clear();
        ap home = new ap();
        home.a = 9;
        home.b = "Home";
        vp.s1(0).T0().add(home);
        open("HIDE_FOLDER_TAB_COUNTERS");
        click(TelbeRoPreferenceFragment.LAUNCH);
        choose(1);
        await(() -> LaunchFolder.picked(42) != null && LaunchFolder.picked(42).id == 9);
        click(TelbeRoPreferenceFragment.LAUNCH);
        choose(0);
        await(() -> LaunchFolder.picked(42) == null);
    }

    @Test
    public void tickedAccountsArePausedByTheMasterSwitchOrOnlyReceive() {
        signIn(11, 22);
        open("DISABLE_ANALYTICS");
        click(TelbeRoPreferenceFragment.POWERED_OFF);
        // Row 1 lists account 1 as powered off. The master switch then pauses its network, and a
        // second tap unpauses it.
        tickAndSave(1);
        await(() -> AccountGuard.isListedOff(1));
        click(Settings.POWER_OFF_ACCOUNTS.key);
        assertTrue(ConnectionsManager.pausedNetworks.contains(1));
        click(Settings.POWER_OFF_ACCOUNTS.key);
        assertFalse(ConnectionsManager.pausedNetworks.contains(1));

        click(TelbeRoPreferenceFragment.RECEIVING_ONLY);
        tickAndSave(0);
        await(() -> AccountGuard.isListedReceiveOnly(0));
        click(Settings.RECEIVE_ONLY.key);
        // With receive-only on for account 0, drop is expected to return true for a sendMessage
        // request on that account's ConnectionsManager.
        assertTrue(AccountGuard.drop(ConnectionsManager.getInstance(0), new TLRPC.TL_messages_sendMessage(), null));
    }

    @Test
    public void keepAliveSwitchRestartsThePushService() {
        open("REPAIR_FIREBASE_PUSH");
        // Reading the counter before the tap checks that the switch causes exactly one push
        // service start.
        int starts = u0.pushServiceStarts;
        click(Settings.KEEP_ALIVE_RUNNING.key);
        assertEquals(starts + 1, u0.pushServiceStarts);
    }

    @Test
    public void restartRowReopensTheSettingsWhenTheHostLaunchesAgain() {
        // The restarter only finishes the activity, so no real restart happens; a newly built
        // activity then serves as the relaunched host.
        ReopenSettingsAfterRestart.setRestarterForTests(context -> activity.finish());
        try {
            SettingsEntry.openFromNative(activity);
            dialog().pauseAction.performClick();
            click(TelbeRoPreferenceFragment.RESTART);
            activity = Robolectric.buildActivity(Activity.class).setup().get();
            SettingsEntry.onLaunched(activity);
            // The host's settings row tapped at once finds the reopened dialog.
            SettingsEntry.openFromNative(activity);
            idle();
            // A single fragment means the reopened dialog and the host's tap didn't stack two
            // dialogs.
            assertEquals(1, activity.getFragmentManager().getFragments().size());
            assertEquals(TelbeRoPreferenceFragment.ROOT, page().navigation.page);
        } finally {
            ReopenSettingsAfterRestart.setRestarterForTests(null);
        }
    }

    // --- Helpers.

    /** Signs in one account per user, from slot 0 on, with slot 0 selected. */
    private static void signIn(long... users) {
        // Slots past users.length are deactivated with id 0, so accounts set by an earlier test
        // don't linger.
        for (int slot = 0; slot < c20.u0.length; slot++) {
            c20.i(slot).activated = slot < users.length;
            c20.i(slot).clientUserId = slot < users.length ? users[slot] : 0;
        }
        c20.t0 = 0;
    }

    /** Ticks the rows at {@code rows} in the open list of accounts and presses Save. */
    private static void tickAndSave(int... rows) {
        AlertDialog ticks = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView list = ticks.getListView();
        // Each row view is built from the adapter and passed to performItemClick, the same path a
        // tap takes, so the list's listener toggles the tick.
        for (int row : rows) list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        ticks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the choice at {@code row} in the open dialog. */
    private static void choose(int row) {
        ListView list = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
    }

    private void open(String page) {
        // Shows the dialog already on the named page, under the same tag SettingsEntry uses, so
        // dialog() and page() find it.
        SettingsDialog.onPage(page).show(activity.getFragmentManager(), SettingsEntry.TAG);
        idle();
    }

    private SettingsDialog dialog() {
        return dialog(activity);
    }

    private static SettingsDialog dialog(Activity activity) {
        // Idles first so a pending fragment transaction is committed before the lookup.
        idle();
        return (SettingsDialog) activity.getFragmentManager().findFragmentByTag(SettingsEntry.TAG);
    }

    private TelbeRoPreferenceFragment page() {
        return page(activity);
    }

    /** The page of the settings dialog shown on {@code activity}. */
    static TelbeRoPreferenceFragment page(Activity activity) {
        return (TelbeRoPreferenceFragment) dialog(activity).getChildFragmentManager()
                .findFragmentById(SettingsDialog.CONTAINER_ID);
    }

    private void click(String key) {
        click(activity, key);
    }

    /** Taps the row with {@code key} in the list of the settings page shown on {@code activity}. */
    static void click(Activity activity, String key) {
        TelbeRoPreferenceFragment page = page(activity);
        Preference row = page.findPreference(key);
        assertNotNull(key, row);
        // Clicking through the ListView makes the test fail when a preference exists but isn't in
        // the shown list. The adapter item is matched to the row by identity.
        ListView list = page.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == row) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError(key + " isn't in the list");
    }

    /** Types into an editor's field and presses Save; gives the field. */
    private EditText enter(AlertDialog editor, String text) {
        EditText field = editor.findViewById(android.R.id.edit);
        field.setText(text);
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return field;
    }

    /** Searches the translate picker for one language and taps it. */
    private void pick(String language) {
        View picker = ShadowAlertDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) picker.findViewWithTag(TranslateTargetPicker.SEARCH)).setText(language);
        ListView list = picker.findViewWithTag(TranslateTargetPicker.LIST);
        // Taps the first row after filtering; the language name is expected to leave its own entry
        // first.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle();
    }

    private static int rows(PreferenceGroup group) {
        int rows = 0;
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference row = group.getPreference(i);
            rows += row instanceof PreferenceGroup ? rows((PreferenceGroup) row) : 1;
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // A null text matches any view of the type. Otherwise the view is cast to TextView, so
        // text suits TextView types only. The search goes depth first, and the first match in
        // child order wins.
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until {@code done}, while a background save runs. */
    static void await(BooleanSupplier done) {
        // Runs at most 500 rounds of idling plus a 10 ms sleep, about five seconds; the final
        // assert fails if the condition is still false.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
