/*
 * Builds every page of the settings dialog in code: the root with its search, a family's switches,
 * the quick setups and the routes. Navigation holds the shown page id, the root's search text and
 * a stack of earlier page and search pairs; each change of page rebuilds the screen through build
 * and fill, whose Sink either lays rows out under headings or keeps only the rows that match the
 * search. Switch rows store nothing themselves: flip checks import ownership, the lock and the
 * last route, saves the setting, then hands the old value to saved for restart notes and side
 * effects. Slower saves go through save, which runs the write off the main thread and disables the
 * dialog's positive button meanwhile. The pending import and the shown page are kept across
 * recreation, and the parent SettingsDialog gets the title, the search heading and the result
 * count.
 */
package app.telbero.extension.telegram.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.preference.TwoStatePreference;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Logger;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.settings.BaseSettings;
import app.telbero.extension.shared.settings.BooleanSetting;
import app.telbero.extension.shared.settings.Setting;
import app.telbero.extension.shared.settings.TelbeRoPause;
import app.telbero.extension.shared.settings.preference.AbstractPreferenceFragment;
import app.telbero.extension.shared.settings.preference.QuickSetups;
import app.telbero.extension.shared.settings.preference.ReopenSettingsAfterRestart;
import app.telbero.extension.telegram.misc.AccountGuard;
import app.telbero.extension.telegram.misc.Accounts;
import app.telbero.extension.telegram.misc.GalleryFolder;
import app.telbero.extension.telegram.misc.HiddenAccounts;
import app.telbero.extension.telegram.misc.KeepAlive;
import app.telbero.extension.telegram.misc.LaunchFolder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;
import java.util.function.IntPredicate;

/**
 * The page inside the settings dialog. It shows one page at a time: the root, which lists the
 * patch families and the screen's own rows under the search box; a family's switches; the quick
 * setups; or the ways into the settings. Typing in the dialog's search box lists every row that
 * matches instead. Opening a page from another pushes where the user was, and back returns there.
 */
public class TelbeRoPreferenceFragment extends AbstractPreferenceFragment
        implements ReleaseCheck.Listener {

    /** Where the source and the issue forms are, for when no app can open a link. */
    static final String SOURCE_ADDRESS = "github.com/" + ReportProblemForm.REPOSITORY;

    /** Page ids: the root, the quick setups and the routes. A family's page is its enum name. */
    static final String ROOT = "";
    /**
     * These ids also travel outside this class: a link row's key is PAGE_LINK plus the id,
     * onSaveInstanceState stores the shown one, and the restart row hands it to
     * ReopenSettingsAfterRestart. A page id that start no longer finds in pages() opens the root
     * instead.
     */
    static final String QUICK_SETUPS = "quick_setups";
    static final String ROUTES = "routes";

    /** Keys of the rows that aren't settings. A link to a page is PAGE_LINK and the page id. */
    static final String PAGE_LINK = "page_";
    /**
     * Keys of rows found again by key: releaseCheckFinished looks up CHECK_NOW with
     * findPreference, and refresh recognises the lock row by LOCK. None of them may equal a
     * setting key, or a lookup could land on the wrong row.
     */
    static final String RESTART = "action_restart";
    static final String LOCK = "action_settings_lock";
    static final String CHECK_NOW = "action_check_now";
    static final String REPORT = "action_report_problem";
    static final String GALLERY = "action_gallery_folder";
    static final String UNDO = "action_quick_setup_undo";
    static final String POWERED_OFF = "action_powered_off_accounts";
    static final String RECEIVING_ONLY = "action_receive_only_accounts";
    static final String HIDDEN = "action_hidden_accounts";
    static final String LAUNCH = "action_launch_folder";

    /**
     * Bundle keys in the fragment's saved state; both are read back in onCreate and onViewCreated.
     */
    private static final String PENDING_IMPORT = "telbero_pending_import";
    private static final String SHOWN_PAGE = "telbero_shown_page";

    /** Drives which page shows; the dialog hands it the typed search. */
    public final Navigation navigation = new Navigation();

    /** A read settings file waiting for the user's answer, kept across recreation. */
    @Nullable
    Bundle pendingImport;

    /** The open preview of {@link #pendingImport}, at most one. */
    @Nullable
    Dialog importPreview;

    /** Themed context the rows are built with. */
    @Nullable
    private Context rowContext;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so state lives
     * in the saved bundle rather than in constructor arguments.
     */
    public TelbeRoPreferenceFragment() {
    }

    /** {@code context} in the settings screen's dark theme. */
    public static Context themed(Context context) {
        // Each call wraps the context anew; rows() keeps one wrapper so all the rows on a screen
        // share it.
        return new ContextThemeWrapper(context, android.R.style.Theme_Material);
    }

    /**
     * Runs {@code write} on a background thread and hands its answer to {@code done} on the main
     * thread. The dialog's positive button is disabled meanwhile.
     *
     * @return false when the save didn't start: settings are locked, or no thread took it.
     */
    public static boolean save(Dialog dialog, BooleanSupplier write, Consumer<Boolean> done) {
        // A refused save returns before the button is touched, so nothing has to be undone.
        if (SettingsLock.refuses()) return false;
        // The single-choice picker from chooseOne has only a Cancel button, so getButton finds no
        // positive button there and positive stays null; the tick dialog has Save.
        Button positive = dialog instanceof AlertDialog
                ? ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE) : null;
        if (positive != null) positive.setEnabled(false);
        // The boolean says whether a background thread accepted the job; if it didn't, done is
        // never called and the branch below restores the button instead.
        boolean started = Utils.runOnBackgroundThread(() -> {
            boolean saved;
            // A RuntimeException thrown by the write is logged and becomes a false answer, so done
            // still runs and the button still comes back.
            try {
                saved = write.getAsBoolean();
            } catch (RuntimeException ex) {
                Logger.printException(() -> "A setting could not be saved", ex);
                saved = false;
            }
            // The lambda below can only capture an effectively final local, hence this copy of
            // saved.
            boolean answer = saved;
            // The button is enabled again before done runs, so done sees the dialog as it was
            // before the save.
            Utils.runOnMainThread(() -> {
                if (positive != null) positive.setEnabled(true);
                done.accept(answer);
            });
        });
        // Nothing ran, so the button is restored and the failure shown here; callers see false and
        // get no call to done.
        if (!started) {
            if (positive != null) positive.setEnabled(true);
            Utils.showToastLong(L10n.t("Couldn't save that. Try again in a moment."));
        }
        return started;
    }

    /** A gallery folder choice as the user reads it. */
    public static String galleryFolderLabel(String value) {
        // Comparing from the constant's side lets a null value through: null, and any value that
        // is neither DCIM choice, reads as the Pictures and Movies folders.
        if (GalleryFolder.DCIM.equals(value)) return L10n.t("DCIM/Telegram");
        if (GalleryFolder.DCIM_APART.equals(value)) {
            return L10n.t("DCIM/Telegram, photos and videos apart");
        }
        return L10n.t("Telegram's folders in Pictures and Movies");
    }

    /** A folder icon pack as the user reads it; empty is Telegram's own icons. */
    public static String folderIconLabel(String value) {
        // Null and an empty value both read as the host's own icons.
        return value == null || value.isEmpty() ? L10n.t("Telegram's own") : L10n.isolate(value);
    }

    /** The kinds of file left out of copying, one per line or comma; empty is none. */
    public static String saveKindsLabel(String value) {
        // Splits on commas and line breaks and drops blank pieces, so "pdf, zip\n\n apk" yields
        // pdf, zip and apk, shown as "Everything but pdf, zip, apk"; null or a value of only
        // separators reads as Everything.
        List<String> kinds = new ArrayList<>();
        for (String kind : (value == null ? "" : value).split("[,\n]")) {
            if (!kind.trim().isEmpty()) kinds.add(kind.trim());
        }
        return kinds.isEmpty() ? L10n.t("Everything")
                : L10n.f("Everything but %1$s", L10n.isolate(String.join(", ", kinds)));
    }

    // --- Lifecycle.

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing bundle entry gives null, which means no import is waiting.
        if (savedInstanceState != null) pendingImport = savedInstanceState.getBundle(PENDING_IMPORT);
        // Registers this page for releaseCheckFinished; onDestroy undoes it, so a destroyed page
        // gets no more calls.
        ReleaseCheck.watch(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating through the themed clone gives the list's own views the dark theme whatever
        // theme the host activity uses.
        return super.onCreateView(inflater.cloneInContext(themed(inflater.getContext())),
                container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the saved page wins over the page the dialog was opened at; start still
        // checks it against the pages of this build.
        String page = savedInstanceState == null ? startPage()
                : savedInstanceState.getString(SHOWN_PAGE, startPage());
        // Only the page is restored; the search text and the way back start empty again.
        navigation.start(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings may have changed while the page was paused, by an import or elsewhere, so the
        // switches and the lock row are read from what is saved.
        refreshSwitches();
        // The pause button is reset too, since the pause can also change while this page is
        // hidden.
        showPause();
        SettingsBackupPreference.onPageResumed(this);
    }

    @Override
    public void onPause() {
        // The preview closes with the page; the pending import stays and shows again on resume.
        SettingsBackupPreference.closePreview(this);
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null pendingImport is stored as is and read back as null in onCreate.
        outState.putBundle(PENDING_IMPORT, pendingImport);
        outState.putString(SHOWN_PAGE, navigation.page);
    }

    @Override
    public void onDestroy() {
        // Stops release check callbacks before the fragment goes away, pairing the watch in
        // onCreate.
        ReleaseCheck.unwatch(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SettingsBackupPreference answers true for the results it started, the backup file
        // pickers; anything else goes on to the default handling.
        if (!SettingsBackupPreference.onResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void releaseCheckFinished() {
        // The row exists only while the root or a search showing it is on screen; on other pages
        // findPreference gives null and nothing changes.
        Preference row = findPreference(CHECK_NOW);
        if (row != null) row.setSummary(ReleaseCheck.checkNowSummary());
        showReleaseStatus(findPreference(Settings.CHECK_FOR_RELEASES.key));
    }

    /** The release switch tells what the checks found: a newer release, and the Telegram it is made for. */
    private static void showReleaseStatus(@Nullable Preference row) {
        // Without a status line the switch keeps the summary it was built with.
        String status = ReleaseCheck.statusLine();
        if (row != null && status != null) row.setSummary(status);
    }

    /** The dialog this page is in, or null outside one. */
    @Nullable
    private SettingsDialog dialog() {
        // The page sits as a child of SettingsDialog; under any other parent every dialog update
        // in this class is skipped.
        Fragment parent = getParentFragment();
        return parent instanceof SettingsDialog ? (SettingsDialog) parent : null;
    }

    /** The page the dialog was opened at; "" is the root. */
    String startPage() {
        SettingsDialog dialog = dialog();
        return dialog == null ? ROOT : dialog.startPage();
    }

    /** Goes back from a page opened from another. False when there is nowhere to go back to. */
    public boolean backFromJump() {
        // False tells the caller the stack is empty, so it can handle back itself.
        return navigation.back();
    }

    private Context rows() {
        // Made on first use and kept; rows are only built after show has found an activity, so
        // getActivity is set here.
        if (rowContext == null) rowContext = themed(getActivity());
        return rowContext;
    }

    // --- Pages.

    /** Which page shows, the search typed on the root, and the way back. */
    public final class Navigation {
        /**
         * The page id on screen; ROOT is the only page where query can be non-empty.
         */
        String page = ROOT;
        String query = "";
        /**
         * Pairs of page id and search text, newest first through push and poll.
         */
        private final ArrayDeque<String[]> back = new ArrayDeque<>();

        /** Shows {@code wanted}, or the root when no such page is in this build. */
        void start(String wanted) {
            // A page id of a family that this build lacks, or that has no rows, falls back to the
            // root, and the history is cleared.
            page = pages().contains(wanted) ? wanted : ROOT;
            query = "";
            back.clear();
            show();
        }

        /** Lists the rows matching {@code typed}, or the root for an empty search. */
        public void search(String typed) {
            // The search box shows on the root only.
            if (!ROOT.equals(page)) return;
            // A search replaces the text in place and adds nothing to the back stack, so back
            // leaves the search rather than undoing each letter.
            query = typed == null ? "" : typed;
            showRoot();
        }

        /** Opens {@code target}, remembering where the user was. */
        void open(String target) {
            // Saving the search too means that opening a family from search results and pressing
            // back shows the same results again, since show passes query back to the dialog and to
            // showRoot.
            back.push(new String[]{page, query});
            page = target;
            query = "";
            show();
        }

        boolean back() {
            // poll gives null on an empty stack, which ends the walk back.
            String[] previous = back.poll();
            if (previous == null) return false;
            page = previous[0];
            query = previous[1];
            show();
            return true;
        }

        /** Builds the shown page again, after something on it changed. */
        void refresh() {
            show();
        }

        private void show() {
            // Once the fragment is detached there is no activity to build rows with, so nothing is
            // rebuilt.
            if (getActivity() == null) return;
            SettingsDialog dialog = dialog();
            // Only the root shows the search box; the dialog gets the current text so it can put
            // it back after a return from a page.
            if (ROOT.equals(page)) {
                if (dialog != null) dialog.showPage(title(ROOT), true, query);
                showRoot();
            } else {
                // Other pages are built whole with no search; the dialog header drops the box and
                // the result count.
                setPreferenceScreen(build(page));
                if (dialog != null) {
                    dialog.showPage(title(page), false, "");
                    dialog.showResults(-1);
                }
            }
            // The pause button is set again on every page change, as its label follows the saved
            // pause state.
            showPause();
        }

        private void showRoot() {
            if (getActivity() == null) return;
            SettingsDialog dialog = dialog();
            // Text of only spaces counts as empty and shows the plain root.
            String wanted = query.trim();
            if (wanted.isEmpty()) {
                setPreferenceScreen(build(ROOT));
                if (dialog != null) {
                    dialog.showSearchHeading("");
                    dialog.showResults(-1);
                }
                return;
            }
            // Lowercased with the same locale that matches uses for titles and summaries, so the
            // compare ignores case.
            Sink results = new Sink(newScreen(), wanted.toLowerCase(L10n.locale()));
            // Every page, the root included, feeds one screen: results follow the order of pages()
            // and each page's matches sit under its own group name.
            for (String each : pages()) fill(each, results);
            setPreferenceScreen(results.screen);
            if (dialog != null) {
                dialog.showSearchHeading(query);
                dialog.showResults(results.found);
            }
        }
    }

    /** Every page of this build: the root, the families with rows, quick setups and routes. */
    private List<String> pages() {
        // Order is root, families in enum order, quick setups, routes; the search results follow
        // it.
        List<String> pages = new ArrayList<>();
        pages.add(ROOT);
        for (PatchFamily family : PatchFamily.values()) {
            if (shows(family)) pages.add(family.name());
        }
        pages.add(QUICK_SETUPS);
        pages.add(ROUTES);
        return pages;
    }

    /** Whether a family has a page: it is in the build and has switches or a choice. */
    private static boolean shows(PatchFamily family) {
        // The holiday look and saved files families get a page even with no switches, because
        // fillFamily adds choice rows for them; the other families need at least one switch.
        return family.inBuild() && (!family.switches.isEmpty()
                || family == PatchFamily.HOLIDAY_LOOK || family == PatchFamily.SAVE_DOWNLOADED_FILES);
    }

    /**
     * Title of a page id; the default branch goes through PatchFamily.valueOf, which throws for a
     * name that isn't a family, so only ids from pages() or from link rows reach it.
     */
    private static String title(String page) {
        switch (page) {
            case ROOT:
                return "TelbeRo";
            case QUICK_SETUPS:
                return L10n.t("Quick setups");
            case ROUTES:
                return L10n.t("Ways into these settings");
            default:
                return L10n.t(PatchFamily.valueOf(page).patchName);
        }
    }

    private PreferenceScreen newScreen() {
        // A fresh, empty screen on the themed context for each build or search.
        return getPreferenceManager().createPreferenceScreen(rows());
    }

    private PreferenceScreen build(String page) {
        // A null query puts every row on the page under its headings.
        Sink sink = new Sink(newScreen(), null);
        fill(page, sink);
        return sink.screen;
    }

    /**
     * Where a page's rows go: onto the page itself, or, while searching, into the results when
     * their title or summary holds the search, under the name of the group they belong to.
     */
    private final class Sink {
        final PreferenceScreen screen;
        @Nullable
        final String query;
        /**
         * Rows that matched, summed over all pages of one search.
         */
        int found;
        @Nullable
        private PreferenceGroup section;
        @Nullable
        private String group;

        Sink(PreferenceScreen screen, @Nullable String query) {
            this.screen = screen;
            this.query = query;
        }

        /** A heading over the rows that follow, shown on the page. */
        void heading(String title) {
            group = title;
            section = null;
            // On a page the heading appears at once; while searching it is deferred, so a heading
            // such as Lock and backup shows in results only once the Export or Import row matches
            // and never appears with nothing under it.
            if (query == null) section = category(title);
        }

        /** Names the rows that follow in search results only. */
        void group(String title) {
            // On a page the following rows go straight onto the screen with no category; in search
            // results the first match makes a category of this title, untitled when the title is
            // null.
            group = title;
            section = null;
        }

        void add(Preference row) {
            if (query != null) {
                // Rows that don't match are dropped without a trace; a matching row creates its
                // group's category on first use.
                if (!matches(row, query)) return;
                found++;
                if (section == null) section = category(group);
            }
            (section != null ? section : screen).addPreference(row);
        }

        private PreferenceCategory category(@Nullable String title) {
            // The category joins the screen before its rows, so it sits above them in the results.
            PreferenceCategory category = new PreferenceCategory(rows());
            category.setTitle(title);
            screen.addPreference(category);
            return category;
        }
    }

    /**
     * The query arrives already lowercased; a row matches on its title or its summary, and a null
     * title or summary matches nothing. A switch with no text in SWITCH_TEXT is titled by its key,
     * so the key itself is what gets searched.
     */
    private static boolean matches(Preference row, String query) {
        java.util.Locale locale = L10n.locale();
        CharSequence title = row.getTitle();
        CharSequence summary = row.getSummary();
        return title != null && title.toString().toLowerCase(locale).contains(query)
                || summary != null && summary.toString().toLowerCase(locale).contains(query);
    }

    private void fill(String page, Sink sink) {
        switch (page) {
            case ROOT:
                fillRoot(sink);
                break;
            case QUICK_SETUPS:
                fillQuickSetups(sink);
                break;
            case ROUTES:
                sink.group(title(ROUTES));
                // The routes page has no heading of its own; its name only labels the routes in
                // search results.
                for (BooleanSetting route : SettingsRoutes.all()) sink.add(switchRow(route));
                break;
            default:
                fillFamily(PatchFamily.valueOf(page), sink);
        }
    }

    private void fillRoot(Sink sink) {
        // Counts the saved changes still waiting for a restart; none means no restart row.
        int waiting = ReopenSettingsAfterRestart.changesWaiting(getActivity());
        if (waiting > 0) {
            // With a null group the restart row stands at the very top of the root, above
            // Features, and in search results under an untitled category.
            sink.group(null);
            sink.add(action(RESTART, L10n.t("Restart Telegram"),
                    L10n.quantity(waiting, "%1$d change takes effect after a restart.",
                            "%1$d changes take effect after a restart.", waiting),
                    row -> {
                        // Restarts into the page shown now; the restart row is only built by the
                        // root's fill, so this is the root unless something changed navigation
                        // since.
                        ReopenSettingsAfterRestart.restartInto(getActivity(), navigation.page);
                        return true;
                    }));
        }
        sink.heading(L10n.t("Features"));
        for (PatchFamily family : PatchFamily.values()) {
            // Each family with a page gets a link whose summary counts its switches that are on.
            if (shows(family)) sink.add(link(family.name(), familySummary(family)));
        }

        sink.heading(L10n.t("Choices"));
        Preference translate = action(TranslateTargetPicker.KEY, L10n.t("Translate into"),
                TranslateTargetPicker.summary(Settings.TRANSLATE_TARGET.savedValue()), null);
        translate.setOnPreferenceClickListener(row -> {
            TranslateTargetPicker.open(getActivity(), row);
            return true;
        });
        sink.add(translate);
        // Links push the root onto the back stack, so back from these pages returns here.
        sink.add(link(QUICK_SETUPS, L10n.t("Set several switches at once, and undo it.")));
        sink.add(link(ROUTES, L10n.t("Where these settings open from.")));

        sink.heading(L10n.t("Lock and backup"));
        // Built with blank text, as showLock below reads the title and summary from the lock's
        // state; a click moves the lock on, shows what advance returns and rereads the state.
        Preference lock = action(LOCK, "", "", row -> {
            Utils.showToastLong(SettingsLock.advance());
            showLock(row);
            return true;
        });
        showLock(lock);
        sink.add(lock);
        // The backup rows hold this fragment, which carries pendingImport and importPreview for
        // them.
        sink.add(new SettingsBackupPreference(this, rows(), SettingsBackupPreference.EXPORT,
                L10n.t("Export settings"), L10n.t("Saves your TelbeRo settings to a file.")));
        sink.add(new SettingsBackupPreference(this, rows(), SettingsBackupPreference.IMPORT,
                L10n.t("Import settings"),
                L10n.t("Reads settings from a file and shows what changes first.")));

        sink.heading(L10n.t("Updates"));
        Preference releases = switchRow(Settings.CHECK_FOR_RELEASES);
        // The release switch's own summary gives way to the status line when the checks have one.
        showReleaseStatus(releases);
        sink.add(releases);
        sink.add(action(CHECK_NOW, L10n.t("Check now"), ReleaseCheck.checkNowSummary(), row -> {
            // The summary shows the checking text while the check still runs; releaseCheckFinished
            // puts the normal summary back when it ends.
            ReleaseCheck.checkNow();
            row.setSummary(ReleaseCheck.isRunning()
                    ? ReleaseCheck.checkingSummary() : ReleaseCheck.checkNowSummary());
            return true;
        }));

        sink.heading(L10n.t("Help"));
        sink.add(action(REPORT, L10n.t("Report a problem"),
                L10n.t("Opens a form on GitHub with your versions and switches filled in."), row -> {
                    // The form gets a throwaway screen holding every switch, so it sees all of
                    // them whatever page is open.
                    ReportProblemForm.open(getActivity(), allSwitches());
                    return true;
                }));
        sink.add(switchRow(BaseSettings.DEBUG));
    }

    /**
     * Picks singular or plural by the total, not by how many are on: 5 switches with 2 saved on
     * give "2 of 5 switches on", and a family with no switches reads "Choices for this patch."
     */
    private static String familySummary(PatchFamily family) {
        int total = family.switches.size();
        if (total == 0) return L10n.t("Choices for this patch.");
        int on = 0;
        for (BooleanSetting setting : family.switches) {
            if (setting.savedValue()) on++;
        }
        return L10n.quantity(total, "%1$d of %2$d switch on", "%1$d of %2$d switches on", on, total);
    }

    private void fillFamily(PatchFamily family, Sink sink) {
        // A group rather than a heading, so a family page lists its rows with no header; the
        // dialog's title names it.
        sink.group(L10n.t(family.patchName));
        for (BooleanSetting setting : family.switches) sink.add(switchRow(setting));
        if (family == PatchFamily.HOLIDAY_LOOK) {
            Preference emoji = action(TitleEmojiEditor.KEY, L10n.t("Emoji next to the chat list title"),
                    TitleEmojiEditor.summary(Settings.TITLE_EMOJI.savedValue()), null);
            emoji.setOnPreferenceClickListener(row -> {
                // After an edit the page is rebuilt, so the row and the rest of the page read the
                // new value.
                TitleEmojiEditor.open(getActivity(), row, previous -> navigation.refresh());
                return true;
            });
            sink.add(emoji);
        }
        if (family == PatchFamily.SAVE_DOWNLOADED_FILES) {
            Preference folder = action(StorageFolderEditor.KEY, L10n.t("Folder in internal storage"),
                    StorageFolderEditor.summary(Settings.STORAGE_FOLDER_NAME.savedValue()), null);
            folder.setOnPreferenceClickListener(row -> {
                StorageFolderEditor.open(getActivity(), row, previous -> navigation.refresh());
                return true;
            });
            sink.add(folder);
            sink.add(action(GALLERY, L10n.t("Gallery folder"),
                    galleryFolderLabel(Settings.GALLERY_FOLDER.savedValue()), row -> {
                        chooseGalleryFolder(row);
                        return true;
                    }));
        }
        if (family == PatchFamily.DISABLE_ANALYTICS) {
            sink.add(action(POWERED_OFF, L10n.t("Accounts to power off"),
                    accountNames(AccountGuard::isListedOff), row -> {
                        chooseAccounts(row, AccountGuard::isListedOff, AccountGuard::setPoweredOff);
                        return true;
                    }));
            sink.add(action(RECEIVING_ONLY, L10n.t("Accounts that only receive"),
                    accountNames(AccountGuard::isListedReceiveOnly), row -> {
                        chooseAccounts(row, AccountGuard::isListedReceiveOnly, AccountGuard::setReceiveOnly);
                        return true;
                    }));
        }
        if (family == PatchFamily.HIDE_FOLDER_TAB_COUNTERS) {
            sink.add(action(HIDDEN, L10n.t("Accounts to hide"),
                    HiddenAccounts.summary(HiddenAccounts.accounts()), row -> {
                        chooseHiddenAccounts(row);
                        return true;
                    }));
            // When the folders can't be read the row reads as none; the picker then says so in a
            // toast.
            LaunchFolder.Shown shown = LaunchFolder.shown();
            sink.add(action(LAUNCH, L10n.t("Folder to open on"),
                    launchFolderLabel(shown == null ? null : shown.pick), row -> {
                        chooseLaunchFolder(row);
                        return true;
                    }));
        }
    }

    private void chooseGalleryFolder(Preference row) {
        // indexOf gives -1 for a saved value not among the choices, and the picker then opens with
        // nothing checked.
        List<String> choices = GalleryFolder.CHOICES;
        List<String> labels = new ArrayList<>();
        for (String choice : choices) labels.add(galleryFolderLabel(choice));
        chooseOne(L10n.t("Gallery folder"), labels, choices.indexOf(Settings.GALLERY_FOLDER.savedValue()),
                which -> Settings.GALLERY_FOLDER.saveCommitted(choices.get(which)),
                which -> row.setSummary(galleryFolderLabel(choices.get(which))));
    }

    /** The folder the chat list opens on, as the user reads it. */
    private static String launchFolderLabel(@Nullable LaunchFolder.Folder folder) {
        return folder == null ? L10n.t("None: the chat list opens as usual.") : L10n.isolate(folder.name);
    }

    /** Offers the selected account's folders and "none"; the choice is saved with LaunchFolder.pick. */
    private void chooseLaunchFolder(Preference row) {
        LaunchFolder.Shown shown = LaunchFolder.shown();
        // Without the shown folders there is no account to save for, so no picker opens.
        if (shown == null) {
            Utils.showToastLong(L10n.t("The folders can't be read right now."));
            return;
        }
        List<String> labels = new ArrayList<>();
        labels.add(L10n.t("None"));
        for (LaunchFolder.Folder folder : shown.folders) labels.add(L10n.isolate(folder.name));
        // The first choice is none, so folder n is choice n + 1, as Shown.choice counts them.
        IntFunction<LaunchFolder.Folder> folder = which -> which == 0 ? null : shown.folders.get(which - 1);
        chooseOne(L10n.t("Folder to open on"), labels, shown.choice(),
                which -> LaunchFolder.pick(shown.user, folder.apply(which)),
                which -> row.setSummary(launchFolderLabel(folder.apply(which))));
    }

    /** A dialog of {@code labels} to pick one from; {@code write} saves the pick, then {@code shown} runs. */
    private void chooseOne(String title, List<String> labels, int checked, IntPredicate write, IntConsumer shown) {
        // Tapping a choice saves at once, as there is no OK button; the picker closes only after a
        // good save and stays open with a toast on a failed one. When the lock refuses, save
        // returns false and nothing happens.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(rows(),
                android.R.layout.simple_list_item_single_choice, labels);
        AlertDialog dialog = new AlertDialog.Builder(rows())
                .setTitle(title)
                .setSingleChoiceItems(new DialogChoices(adapter, ScreenColors.DEFAULT), checked,
                        (open, which) -> save((Dialog) open, () -> write.test(which), saved -> {
                            if (!saved) {
                                Utils.showToastLong(L10n.t("Couldn't save that. Try again in a moment."));
                                return;
                            }
                            shown.accept(which);
                            open.dismiss();
                        }))
                .setNegativeButton(L10n.t("Cancel"), null)
                .show();
        // Colours are applied to the dialog once it is showing.
        ScreenColors.dialog(dialog);
    }

    /** The names of the signed-in accounts that {@code listed} holds. */
    private static String accountNames(IntPredicate listed) {
        // Accounts that are listed but no longer signed in don't appear in the summary.
        List<String> names = new ArrayList<>();
        for (Accounts.Entry account : Accounts.signedIn()) {
            if (listed.test(account.index)) names.add(account.name);
        }
        return names.isEmpty() ? L10n.t("No accounts chosen yet.") : L10n.isolate(String.join(", ", names));
    }

    /** Lets the user tick signed-in accounts; each one changed is saved through {@code set}. */
    private void chooseAccounts(Preference row, IntPredicate listed, BiConsumer<Integer, Boolean> set) {
        // Names and ticks are a snapshot taken when the picker opens; the tick dialog edits this
        // ticked array in place.
        List<Accounts.Entry> accounts = Accounts.signedIn();
        String[] names = new String[accounts.size()];
        boolean[] ticked = new boolean[accounts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = accounts.get(i).name;
            ticked[i] = listed.test(accounts.get(i).index);
        }
        // The write compares each tick with what is listed at save time and calls set only for
        // changes: account index 0 listed and untucked, index 3 unlisted and ticked, gives set(0,
        // false) and set(3, true). It returns true, so the summary is reread after the save.
        tick(row.getTitle(), names, ticked, dialog -> save(dialog, () -> {
            for (int i = 0; i < names.length; i++) {
                int account = accounts.get(i).index;
                if (ticked[i] != listed.test(account)) set.accept(account, ticked[i]);
            }
            return true;
        }, saved -> row.setSummary(accountNames(listed))));
    }

    /** Lets the user tick the accounts to hide, as long as one stays shown. */
    private void chooseHiddenAccounts(Preference row) {
        // Null means the accounts can't be read, and no picker opens.
        List<HiddenAccounts.Account> accounts = HiddenAccounts.accounts();
        if (accounts == null) {
            Utils.showToastLong(L10n.t("The accounts can't be read right now."));
            return;
        }
        // A copy of the hidden ids, so the picker's edits stay local until the save.
        Set<Long> hidden = new HashSet<>(HiddenAccounts.hidden());
        String[] names = new String[accounts.size()];
        boolean[] ticked = new boolean[accounts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = accounts.get(i).name;
            ticked[i] = hidden.contains(accounts.get(i).user);
        }
        tick(row.getTitle(), names, ticked, dialog -> {
            for (int i = 0; i < names.length; i++) {
                // Applies every tick to the copied set before the check below, including accounts
                // the user didn't touch.
                if (ticked[i]) hidden.add(accounts.get(i).user); else hidden.remove(accounts.get(i).user);
            }
            // If every account would be hidden nothing is saved.
            if (!HiddenAccounts.leavesOne(accounts, hidden)) {
                Utils.showToastLong(L10n.t("Leave at least one account shown."));
                return;
            }
            save(dialog, () -> HiddenAccounts.hide(hidden), saved -> {
                // The summary is reread from the accounts even after a failed save, so it shows
                // what is in effect.
                if (!saved) Utils.showToastLong(L10n.t("Couldn't save that. Try again in a moment."));
                row.setSummary(HiddenAccounts.summary(accounts));
            });
        });
    }

    /** A dialog of {@code names} to tick; Save hands it to {@code chosen} with the ticks in {@code ticked}. */
    private void tick(CharSequence title, String[] names, boolean[] ticked, Consumer<Dialog> chosen) {
        AlertDialog dialog = new AlertDialog.Builder(rows())
                .setTitle(title)
                .setMultiChoiceItems(names, ticked, (open, which, on) -> ticked[which] = on)
                .setPositiveButton(L10n.t("Save"), (open, which) -> chosen.accept((Dialog) open))
                .setNegativeButton(L10n.t("Cancel"), null)
                .show();
        ScreenColors.dialog(dialog);
    }

    // --- Quick setups.

    /** The switches of every family in this build. */
    private static List<BooleanSetting> featureSwitches() {
        // Unlike pages(), this takes every family in the build, including those whose page doesn't
        // show.
        List<BooleanSetting> switches = new ArrayList<>();
        for (PatchFamily family : PatchFamily.values()) {
            if (family.inBuild()) switches.addAll(family.switches);
        }
        return switches;
    }

    /** A screen, never shown, holding a switch for every feature setting and the screen's own. */
    private PreferenceScreen allSwitches() {
        // Rows built only so that the quick setups and the report form can work on switch rows;
        // this screen is never set on the page.
        PreferenceScreen screen = newScreen();
        for (BooleanSetting setting : featureSwitches()) screen.addPreference(switchRow(setting));
        screen.addPreference(switchRow(Settings.CHECK_FOR_RELEASES));
        screen.addPreference(switchRow(BaseSettings.DEBUG));
        return screen;
    }

    private void fillQuickSetups(Sink sink) {
        sink.group(title(QUICK_SETUPS));
        // allOn maps each listed switch to on; a switch already on counts as unchanged.
        sink.add(quickSetup("quick_setup_ghost", L10n.t("Full ghost mode"),
                L10n.t("Turns on ghost mode and every part of it."),
                QuickSetups.allOn(Arrays.asList(Settings.GHOST_MODE, Settings.GHOST_READS,
                        Settings.GHOST_TYPING, Settings.GHOST_ONLINE, Settings.GHOST_STORIES))));
        sink.add(quickSetup("quick_setup_fewer_buttons", L10n.t("Fewer buttons"),
                L10n.t("Hides Mute and Share in channels, Send as, New message and the camera tile."),
                QuickSetups.allOn(Arrays.asList(Settings.HIDE_CHANNEL_MUTE,
                        Settings.HIDE_CHANNEL_SHARE, Settings.HIDE_SEND_AS,
                        Settings.HIDE_NEW_MESSAGE, Settings.HIDE_GALLERY_CAMERA_TILE))));
        // Targets every feature switch of the build, not only those on shown pages; the screen's
        // own switches are left out.
        sink.add(quickSetup("quick_setup_defaults", L10n.t("Every switch as it came"),
                L10n.t("Puts every feature switch back to how it came."),
                QuickSetups.defaults(featureSwitches())));
        QuickSetups.Outcome last = QuickSetups.last();
        // The summary counts the switches the last setup changed; with none on record the row is
        // disabled below.
        Preference undo = action(UNDO, L10n.t("Undo the last quick setup"), last == null
                ? L10n.t("Nothing to undo.")
                : L10n.quantity(last.changed.size(), "Turns %1$d switch back.",
                        "Turns %1$d switches back.", last.changed.size()), row -> {
            // A refused lock still consumes the click, so nothing else handles it.
            if (SettingsLock.refuses()) return true;
            // Undo works on a fresh screen of all switches; the page is rebuilt afterwards so the
            // summaries and this row read the new state.
            int turned = QuickSetups.undo(allSwitches());
            Utils.showToastLong(L10n.quantity(turned, "%1$d switch turned back.",
                    "%1$d switches turned back.", turned));
            navigation.refresh();
            return true;
        });
        undo.setEnabled(last != null);
        sink.add(undo);
    }

    private Preference quickSetup(String key, String title, String summary,
                                  Map<BooleanSetting, Boolean> target) {
        return action(key, title, summary, row -> {
            // Returning true after a refusal consumes the click with nothing saved.
            if (SettingsLock.refuses()) return true;
            Utils.showToastLong(outcome(QuickSetups.apply(allSwitches(), target)));
            navigation.refresh();
            return true;
        });
    }

    /** What a quick setup did, in a sentence or two. */
    private static String outcome(QuickSetups.Outcome outcome) {
        // 3 changed and 1 refused gives "3 switches changed. 1 couldn't change."; 0 and 0 gives
        // the already-set sentence; 0 changed and 2 refused still starts with "0 switches
        // changed."
        int changed = outcome.changed.size();
        if (changed == 0 && outcome.refused == 0) return L10n.t("Those switches are already set.");
        String text = L10n.quantity(changed, "%1$d switch changed.", "%1$d switches changed.", changed);
        if (outcome.refused > 0) {
            text += " " + L10n.quantity(outcome.refused, "%1$d couldn't change.",
                    "%1$d couldn't change.", outcome.refused);
        }
        return text;
    }

    // --- Rows.

    private Preference action(String key, CharSequence title, CharSequence summary,
                              @Nullable Preference.OnPreferenceClickListener click) {
        Preference row = new Preference(rows());
        row.setKey(key);
        // Not persistent, so the preference framework writes nothing itself; values go through the
        // Setting objects.
        row.setPersistent(false);
        row.setTitle(title);
        row.setSummary(summary);
        row.setOnPreferenceClickListener(click);
        return row;
    }

    private Preference link(String page, CharSequence summary) {
        // The key is the prefix plus the page id, such as page_quick_setups; the title comes from
        // title(page).
        return action(PAGE_LINK + page, title(page), summary, row -> {
            navigation.open(page);
            return true;
        });
    }

    private static void showLock(Preference row) {
        // Title and summary both follow one state read, so they can't disagree.
        SettingsLock.State state = SettingsLock.state();
        row.setTitle(SettingsLock.title(state));
        row.setSummary(SettingsLock.summary(state));
    }

    private SwitchPreference switchRow(BooleanSetting setting) {
        SwitchPreference row = new SwitchPreference(rows());
        row.setKey(setting.key);
        row.setPersistent(false);
        // A switch missing from SWITCH_TEXT is titled by its key and keeps an empty summary.
        String[] text = SWITCH_TEXT.get(setting.key);
        row.setTitle(text == null ? setting.key : L10n.t(text[0]));
        if (text != null) row.setSummary(L10n.t(text[1]));
        row.setChecked(setting.savedValue());
        // While an import owns the setting the switch is greyed out; refresh sets this again on
        // resume.
        row.setEnabled(!importOwns(setting.key));
        // Returning false from flip rejects the change, so the switch stays where it was.
        row.setOnPreferenceChangeListener((changed, value) -> flip(setting, (Boolean) value));
        return row;
    }

    /** Saves a flipped switch, unless an import owns it, the lock refuses or it is the last way in. */
    private static boolean flip(BooleanSetting setting, Boolean value) {
        // The order of checks matters: an owning import first, then the lock, then the last-route
        // check, and only then the save.
        if (importOwns(setting.key)) {
            Utils.showToastLong(L10n.t("An import is changing this setting. Try again in a moment."));
            return false;
        }
        // A key and value the lock exempts skip refuses entirely.
        if (!SettingsLock.exempts(setting.key, value) && SettingsLock.refuses()) return false;
        // Only turning a route off is checked; turning one on always passes this test.
        if (!value && Arrays.asList(SettingsRoutes.all()).contains(setting)
                && SettingsRoutes.wouldBeTheLast(setting)) {
            Utils.showToastLong(L10n.t("Keep at least one way into these settings."));
            return false;
        }
        // Read before the save, so saved gets the value this flip replaced.
        Boolean before = setting.savedValue();
        // Saved on the main thread, unlike the writes sent through save.
        if (!setting.save(value)) {
            Utils.showToastLong(L10n.t("Couldn't save that. Try again in a moment."));
            return false;
        }
        saved(Collections.singletonMap(setting, before));
        return true;
    }

    /**
     * Follows settings that were just saved, each with the value it had before, whether a switch
     * or an import saved them: notes the restart they may wait for, and runs what a changed
     * power-off or keep-alive switch needs.
     */
    public static void saved(Map<? extends Setting<?>, ?> previous) {
        // Called for every save that went through, whether the value changed or not; the checks
        // below act only on real changes.
        noteRestartPending(previous);
        // With a previous map of POWER_OFF_ACCOUNTS to false and true saved now,
        // masterChanged(true) runs; an import that brings back the same value calls nothing.
        if (changed(previous, Settings.POWER_OFF_ACCOUNTS)) {
            AccountGuard.masterChanged(Settings.POWER_OFF_ACCOUNTS.savedValue());
        }
        if (changed(previous, Settings.KEEP_ALIVE_RUNNING)) KeepAlive.switched();
    }

    private static boolean changed(Map<? extends Setting<?>, ?> previous, Setting<?> setting) {
        // containsKey tells an absent setting from one whose old value was null; Objects.equals
        // handles null values.
        return previous.containsKey(setting) && !Objects.equals(previous.get(setting), setting.savedValue());
    }

    /** Reads every switch on the shown page, and the lock row, from what is saved. */
    public void refreshSwitches() {
        PreferenceScreen screen = getPreferenceScreen();
        // No screen yet, before the first build, means nothing to read.
        if (screen != null) refresh(screen);
    }

    private static void refresh(PreferenceGroup group) {
        // Walks into categories, so rows under headings and search groups are reached too.
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference row = group.getPreference(i);
            if (row instanceof PreferenceGroup) {
                refresh((PreferenceGroup) row);
            } else if (row instanceof TwoStatePreference
                    && Setting.getSettingFromPath(row.getKey()) instanceof BooleanSetting) {
                BooleanSetting setting = (BooleanSetting) Setting.getSettingFromPath(row.getKey());
                ((TwoStatePreference) row).setChecked(setting.savedValue());
                row.setEnabled(!importOwns(row.getKey()));
            } else if (LOCK.equals(row.getKey())) {
                showLock(row);
            }
        }
    }

    // --- The pause button in the dialog's header.

    private void showPause() {
        SettingsDialog dialog = dialog();
        Context context = getActivity();
        // The button belongs to the dialog; without the dialog, the button or an activity nothing
        // is set.
        if (dialog == null || dialog.pauseAction == null || context == null) return;
        Button pause = dialog.pauseAction;
        boolean pausing = TelbeRoPause.pausesNextStart(context);
        pause.setText(pausing ? L10n.t("Resume") : L10n.t("Pause"));
        pause.setContentDescription(pausing ? L10n.t("Run TelbeRo again from the next start")
                : L10n.t("Pause TelbeRo from the next start"));
        pause.setVisibility(View.VISIBLE);
        // Set on each call, replacing any earlier listener.
        pause.setOnClickListener(view -> flipPause());
    }

    private void flipPause() {
        Context context = getActivity();
        if (context == null) return;
        // The new state is the opposite of what the next start would do.
        boolean pause = !TelbeRoPause.pausesNextStart(context);
        if (!SettingsLock.exempts(BaseSettings.PAUSED.key, pause) && SettingsLock.refuses()) return;
        Map<Setting<?>, Object> previous = new HashMap<>();
        // Both old values are taken before either save, so noteRestartPending sees every setting
        // that may change.
        previous.put(BaseSettings.PAUSED, BaseSettings.PAUSED.savedValue());
        previous.put(BaseSettings.SAFE_MODE, BaseSettings.SAFE_MODE.savedValue());
        // Running again needs safe mode off too, since either one pauses.
        boolean saved = BaseSettings.PAUSED.save(pause) && (pause || BaseSettings.SAFE_MODE.save(false));
        // Only the restart note runs here, not the rest of saved.
        noteRestartPending(previous);
        Utils.showToastLong(!saved ? L10n.t("Couldn't change the pause. Try again in a moment.")
                : pause ? L10n.t("TelbeRo pauses from the next start of Telegram.")
                : L10n.t("TelbeRo runs again from the next start of Telegram."));
        // Rebuilding the page resets the pause button's label through showPause.
        navigation.refresh();
    }

    // --- What each switch is called.

    /** Title and summary of each switch the screen offers, in English, by key. */
    private static final Map<String, String[]> SWITCH_TEXT = new HashMap<>();

    private static void text(BooleanSetting setting, String title, String summary) {
        SWITCH_TEXT.put(setting.key, new String[]{title, summary});
    }

    static {
        // Entries are found by key, so their order here doesn't matter; the order on screen comes
        // from each family's switches and from SettingsRoutes.all().
        text(Settings.SELECT_BETWEEN, "Select between", "A message menu action that selects every message between the ones marked.");
        text(Settings.ALLOW_CHAT_BLUR, "Chat blur on slower phones", "Lets Telegram blur the chat background where it would leave it plain.");
        text(Settings.AMOLED_BLACK, "AMOLED black", "Pure black backgrounds in the dark look.");
        text(Settings.BOT_TOKEN_SIGN_IN, "Bot token sign-in", "Sign in with a bot's token from the phone number page.");
        text(Settings.GHOST_MODE, "Ghost mode", "Holds back what the parts below name, so others don't see you.");
        text(Settings.GHOST_READS, "Ghost mode: don't mark as read", "Messages you read stay unread for the sender.");
        text(Settings.GHOST_TYPING, "Ghost mode: hide typing", "Others don't see that you're typing.");
        text(Settings.GHOST_ONLINE, "Ghost mode: hide online status", "Others don't see you online.");
        text(Settings.GHOST_STORIES, "Ghost mode: hide story views", "Stories you watch don't list you as a viewer.");
        text(Settings.GHOST_BUTTON, "Ghost mode button", "A button in the chat list menu that turns it on and off.");
        text(Settings.POWER_OFF_ACCOUNTS, "Power off accounts", "Accounts you power off send nothing to Telegram.");
        text(Settings.RECEIVE_ONLY, "Receive-only accounts", "Accounts set to receive only get messages and send nothing.");
        text(Settings.RECORD_CALL_BUTTON, "Call record button", "A button on the call screen that records the call.");
        text(Settings.LOCAL_SEARCH, "Search on this phone", "Searches the chats stored on this phone.");
        text(Settings.FASTER_UPLOADS, "Faster uploads", "Sends more pieces of a file at once.");
        text(Settings.HIDE_CHANNEL_MUTE, "Hide Mute in channels", "Takes the Mute button off the channel bar.");
        text(Settings.HIDE_CHANNEL_SHARE, "Hide Share in channels", "Takes the Share button off the channel bar.");
        text(Settings.HIDE_CONTACTS_TAB, "Hide Contacts tab", "Takes the Contacts tab off the tab bar.");
        text(Settings.COMPACT_TAB_BAR, "Compact tab bar", "A smaller tab bar at the bottom.");
        text(Settings.HIDE_NEW_MESSAGE, "Hide New message button", "Takes the New message button off the chat list.");
        text(Settings.SIDE_MENU, "Side menu", "A menu that slides in from the edge of the chat list.");
        text(Settings.FIT_ALL_TABS, "Fit all folder tabs", "Shrinks the folder tabs so more of them fit.");
        text(Settings.HIDE_ACCOUNTS, "Hide accounts", "Leaves the accounts you choose out of the account list.");
        text(Settings.HIDE_ALL_CHATS, "Hide All Chats", "Opens without the All Chats tab while the archive stays reachable.");
        text(Settings.LAUNCH_FOLDER, "Open on a chosen folder", "The chat list opens on the folder picked for each account.");
        text(Settings.SORT_BY_DATE, "Sort chats by date", "Orders the chat lists by their last message.");
        text(Settings.SORT_OLDEST_FIRST, "Oldest first", "With sorting by date, the oldest chats come first.");
        text(Settings.HIDE_GALLERY_CAMERA_TILE, "Hide the camera tile", "The gallery picker leaves out the tile that opens the camera.");
        text(Settings.HIDE_PHONE_NUMBER, "Hide my phone number", "Your own number shows as dots where Telegram lists it.");
        text(Settings.SHARE_NUMBER_UNTICKED, "Don't share my number by default", "The box that shares your phone number starts unticked.");
        text(Settings.BLOCK_NEW_CHATS, "Block new chats", "Refuses joining groups and channels and accepting invites.");
        text(Settings.SEARCH_ONLY_MY_CHATS, "Search only my chats", "Search lists only chats you're in.");
        text(Settings.SEARCH_STYLED_NAMES, "Find styled names", "Names in fancy letters match plain-letter searches.");
        text(Settings.HIDE_SEND_AS, "Hide Send as in private chats", "Takes the Send as button away when you chat with a person.");
        text(Settings.VIDEO_STARTS_SILENT, "Videos start silent", "A video stays silent until you press a volume key.");
        text(Settings.VIDEO_EITHER_LANDSCAPE, "Either landscape side", "Full screen videos follow the sensor to either side.");
        text(Settings.VIDEO_ONLY_FROM_BUTTON, "Sideways only from the button", "The screen stays upright for videos until you tap full screen.");
        text(Settings.VOICE_ONE_AT_A_TIME, "Voice messages one at a time", "Stops after each voice message instead of playing the next.");
        text(Settings.LOCKED_VOICE_GUARD, "Guard locked voice recording", "Keeps a locked voice recording from ending by accident.");
        text(Settings.REPAIR_FIREBASE_PUSH, "Repair push registration", "Keeps the connection up when Google push sign-up is refused.");
        text(Settings.KEEP_ALIVE_RUNNING, "Keep the connection running", "Runs Telegram's Keep-Alive Service so messages keep coming in.");
        text(Settings.TEST_SERVER_SIGN_IN, "Test server sign-in", "Country code 999 signs in to Telegram's test servers.");
        text(Settings.UNIFIED_PUSH, "UnifiedPush notifications", "Gets notifications through a UnifiedPush distributor instead of Google.");
        text(Settings.REACTION_ALERTS, "Reaction notifications", "A notification when someone reacts to your message.");
        text(Settings.REACTION_SOUND, "Sound for reactions", "Reaction notifications make a sound.");
        text(Settings.VOICE_MUSIC_PLAYER, "Voice messages in the music player", "Plays voice messages in the music player like any track.");
        text(Settings.PLAYBACK_POSITION, "Remember where you stopped", "Long voice messages and videos go on where you left off.");
        // On screen this summary gives way to the release status line whenever the checks have
        // one.
        text(Settings.CHECK_FOR_RELEASES, "Check for new releases", "Asks GitHub once a day whether a newer TelbeRo is out.");
        text(BaseSettings.DEBUG, "Debug log", "Writes details to the log that help find a problem.");
        // The routes' texts; flip refuses to turn off one of these when it would be the last.
        text(SettingsRoutes.SETTINGS_ROW, "Row in Telegram's settings", "A TelbeRo row in Telegram's own settings.");
        text(SettingsRoutes.TITLE_PRESS, "Press the chat list title", "Pressing the title at the top of the chat list opens these settings.");
        text(SettingsRoutes.SIDE_MENU_ROW, "Row in the side menu", "A TelbeRo row in the side menu.");
        text(SettingsRoutes.SHORTCUT, "Home screen shortcut", "A TelbeRo shortcut on Telegram's app icon.");
    }
}
