/*
 * Decides, for each chat list fragment, whether the main chat list opens on a folder the account
 * picked and whether its tab strip is built without the All Chats tab. firstTabs runs as tabs are
 * built: it records a Build for the fragment in a weak map and, through beforeHiding, marks the
 * strip in hiddenIn and remembers the fragment for the archive. allChatsTab, tabsAdded, editing,
 * skipsDone and the archive methods then read that shared state. Folder and tab data is read
 * through the Telegram interface held in the static telegram field, whose Stubs and default
 * methods forward to the static adapter methods at the end. The pick is stored per user id in
 * private shared preferences as a folder id plus its name.
 */
package app.telbero.extension.telegram.misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.PatchFamily;
import app.telbero.extension.telegram.settings.Settings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import org.telegram.messenger.ap;
import org.telegram.messenger.c20;
import org.telegram.messenger.hd;
import org.telegram.messenger.vp;
import org.telegram.ui.ActionBar.j2_2;
import org.telegram.ui.Components.mz;
import org.telegram.ui.vx;
import org.telegram.ui.wx;

/**
 * Opens the chat list on a folder picked per account and, when set, builds it
 * without Telegram's "All Chats" tab, as long as the archive stays reachable
 * another way and the account has a folder it can open.
 */
public final class LaunchFolder {
    /**
     * Seam over the chat list and its folders. The account and index arguments address the
     * per-account folder list that folderCount sizes, and the adapters read every folder field
     * from that same list.
     */
    public interface Telegram {
        int account(Object fragment);

        @Nullable
        Bundle arguments(Object fragment);

        int folderCount(int account);

        boolean folderDefault(int account, int index);

        int folderId(int account, int index);

        boolean folderLocked(int account, int index);

        @Nullable
        String folderName(int account, int index);

        /**
         * The default methods forward to the static adapters, so Stubs implements only the
         * abstract ones, and a replacement implementation can override any of them.
         */
        default int folderStable(int account, int index) {
            return LaunchFolder.folderStable(account, index);
        }

        boolean select(Object host, int tab);

        default int selectedType(Object host) {
            return LaunchFolder.selectedType(host);
        }

        default int selectedId(Object host) {
            return LaunchFolder.selectedId(host);
        }

        default int currentStable(Object host) {
            return LaunchFolder.currentStable(host);
        }

        default boolean selectByStable(Object host, int stableId) {
            return LaunchFolder.selectByStable(host, stableId);
        }

        int selectedAccount();

        default void addTab(Object strip, int stableId, int type, String title, ArrayList<?> chatTypes, boolean current, boolean newTab, boolean canRepeat) {
            LaunchFolder.addTab(strip, stableId, type, title, chatTypes, current, newTab, canRepeat);
        }

        @Nullable
        default String archiveTitle() {
            return LaunchFolder.telegramArchiveTitle();
        }

        default boolean openArchive(Object fragment) {
            return LaunchFolder.presentArchive(fragment);
        }

        default boolean scrollStrip(Object fragment, int index) {
            return LaunchFolder.scrollStrip(fragment, index);
        }

        /**
         * Because && binds tighter than ||, this is true either when DISABLE_ARCHIVE_PULL is in
         * the build, or when the SIDE_MENU capability is installed, settings are ready and the
         * side menu setting is on. The setting is read only after settingsReady succeeds.
         */
        default boolean archiveReachable() {
            return PatchFamily.DISABLE_ARCHIVE_PULL.inBuild()
                    || PatchFamily.Capability.SIDE_MENU.installed() && Utils.settingsReady() && Settings.SIDE_MENU.get();
        }

        /**
         * A missing strip reads as not empty, so on a first call firstTabs returns without
         * recording a Build.
         */
        boolean tabsEmpty(Object host);

        long userId(int account);

        @Nullable
        default Object strip(Object host) {
            return LaunchFolder.strip(host);
        }
    }

    /**
     * Default binding for telegram. Each abstract method forwards to the static adapter of the
     * same name.
     */
    public static final class Stubs implements Telegram {
        private Stubs() {}

        @Override
        public boolean tabsEmpty(Object host) {
            return LaunchFolder.tabsEmpty(host);
        }

        @Override
        public Bundle arguments(Object fragment) {
            return LaunchFolder.arguments(fragment);
        }

        @Override
        public int account(Object fragment) {
            return LaunchFolder.account(fragment);
        }

        @Override
        public boolean select(Object host, int tab) {
            return LaunchFolder.select(host, tab);
        }

        @Override
        public int selectedAccount() {
            return LaunchFolder.selectedAccount();
        }

        @Override
        public long userId(int account) {
            return LaunchFolder.userId(account);
        }

        @Override
        public int folderCount(int account) {
            return LaunchFolder.folderCount(account);
        }

        @Override
        public int folderId(int account, int index) {
            return LaunchFolder.folderId(account, index);
        }

        @Override
        public String folderName(int account, int index) {
            return LaunchFolder.folderName(account, index);
        }

        @Override
        public boolean folderLocked(int account, int index) {
            return LaunchFolder.folderLocked(account, index);
        }

        @Override
        public boolean folderDefault(int account, int index) {
            return LaunchFolder.folderDefault(account, index);
        }
    }

    private static final String PREFS = "telbero_launch_folders";
    /**
     * This suffix is appended to the user id to form the key for the folder's name, while the id
     * sits under the bare user id: user 42 uses the keys "42" and "42.name".
     */
    private static final String NAME = ".name";
    /**
     * archiveTitle returns this when the read title is null or empty.
     */
    static final String ARCHIVE_FALLBACK = "Archived Chats";
    // Telegram's chat list opens an archive under this id.
    static final int ARCHIVE = 1;
    /**
     * HIDDEN and OPENED are counter labels passed to HookStatus.counted.
     */
    static final String HIDDEN = "chat list built without All Chats";
    static final String OPENED = "chat list opened on the picked folder";

    /**
     * Holds one Build per fragment. Its presence means the first build was seen, so later calls
     * reuse the record rather than reading the settings again. Weak keys let an entry go when its
     * fragment does.
     */
    private static final Map<Object, Build> built = new WeakHashMap<>();
    // Tab strips built without All Chats.
    private static final Map<Object, Boolean> hiddenIn = new WeakHashMap<>();
    /**
     * Holds the fragment whose check last armed hiding. Every beforeHiding call clears it first.
     */
    private static WeakReference<Object> archiveFrom = new WeakReference<>(null);
    // Why this launch kept All Chats.
    @Nullable
    private static volatile Kept kept;

    /**
     * Opens the pick store. Both this and telegram are replaceable, so the logic can run without
     * the app.
     */
    static Function<Context, SharedPreferences> store = context -> context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    static Telegram telegram = new Stubs();

    private LaunchFolder() {}

    /** Runs as the chat list's tabs are built: opens the picked folder and arms hiding All Chats. */
    public static void firstTabs(Object fragment) {
        HookStatus.invoked("Hide folder tab counters");
        TabFit.update(fragment);
        try {
            var empty = telegram.tabsEmpty(fragment);
            // A Build is made only when no record exists and the strip is still empty. A call with
            // tabs already present returns without recording, so a later empty call can still
            // build.
            var launch = built.get(fragment);
            var reveal = -1;
            if (launch == null) {
                if (!empty) return;
                // The build runs once the preferences load; until then the pick is not yet known.
                var ready = Utils.settingsReady();
                // Both flags stay false until settings are ready, so an early build neither opens
                // a folder nor hides All Chats.
                var supported = ready && Settings.LAUNCH_FOLDER.get();
                var wanted = ready && Settings.HIDE_ALL_CHATS.get();
                // The fragment's arguments are read only when one of the two settings is on.
                var main = (supported || wanted) && mainList(telegram.arguments(fragment));
                // Hiding needs both a main list and the hide setting; opening on the pick also
                // needs the launch setting.
                launch = new Build(main && wanted);
                built.put(fragment, launch);
                if (main && supported) {
                    var account = telegram.account(fragment);
                    // indexOf gives -1 when there is no pick, when the pick is no longer listed,
                    // or when it is locked. In each case nothing is selected.
                    var pick = indexOf(account, picked(telegram.userId(account)));
                    if (pick >= 0 && telegram.select(fragment, pick)) {
                        HookStatus.counted("Hide folder tab counters", OPENED);
                        reveal = pick;
                    }
                }
            }
            // This runs on every call for a hiding build, not just the first. Each later call
            // re-checks and re-arms hiding against the current state; with tabs present it returns
            // -1, so no scroll follows.
            if (launch.hides) {
                reveal = beforeHiding(fragment, launch, empty, reveal);
            }
            if (reveal >= 0) reveal(fragment, launch, reveal);
        } catch (Throwable error) {
            HookStatus.threw("Hide folder tab counters", "folder at launch", error);
            // A throw before hiding was armed leaves All Chats shown; say why.
            var launch = built.get(fragment);
            // When hiding is already true, the throw came after arming, and no reason is recorded.
            if (launch != null && launch.hides && !launch.hiding) {
                HookStatus.counted("Hide folder tab counters", (kept = Kept.NO_STRIP).counted);
            }
        }
    }

    // Arms hiding only with a readable strip, another way to the archive and a
    // folder the account can open. Whatever it cannot hide stays shown.
    private static int beforeHiding(Object fragment, Build launch, boolean empty, int reveal) {
        // Both are reset before any check, so a failed check leaves no stale archive source and no
        // hiding flag.
        archiveFrom = new WeakReference<>(null);
        launch.hiding = false;
        var strip = telegram.strip(fragment);
        if (strip == null) {
            return keep(Kept.NO_STRIP, empty, reveal);
        }
        // The strip mark is dropped first, so allChatsTab adds All Chats again if any later check
        // fails.
        hiddenIn.remove(strip);
        if (!telegram.archiveReachable()) {
            return keep(Kept.NO_ARCHIVE, empty, reveal);
        }
        var account = telegram.account(fragment);
        var open = firstOpen(account);
        if (open < 0) {
            return keep(Kept.NO_FOLDER, empty, reveal);
        }
        kept = null;
        launch.hiding = true;
        hiddenIn.put(strip, Boolean.TRUE);
        archiveFrom = new WeakReference<>(fragment);
        // These values are snapshotted for tabsAdded, which compares against them to decide its
        // return value.
        launch.wasEmpty = empty;
        launch.typeBefore = telegram.selectedType(fragment);
        launch.stableBefore = telegram.currentStable(fragment);
        // On a later call with tabs already present, hiding is only re-armed; the selection is
        // left alone.
        if (!empty) return -1;
        if (reveal < 0) {
            // When firstTabs did not already select the pick, the pick is tried again and then the
            // first open folder. With folders [default, locked, Work] and no pick, open is 2, so
            // index 2 is selected.
            var named = Utils.settingsReady() && Settings.LAUNCH_FOLDER.get() ? indexOf(account, picked(telegram.userId(account))) : -1;
            if (named < 0) named = open;
            if (telegram.select(fragment, named)) reveal = named;
        }
        // Like keep, this counts only on a build that started with an empty strip.
        HookStatus.counted("Hide folder tab counters", HIDDEN);
        return reveal;
    }

    /**
     * The reason is stored even on later calls, so kept() reflects the latest check. It is counted
     * only when the strip was empty, which is what tabsAtLaunch receives.
     */
    private static int keep(Kept reason, boolean tabsAtLaunch, int reveal) {
        kept = reason;
        if (tabsAtLaunch) HookStatus.counted("Hide folder tab counters", reason.counted);
        return reveal;
    }

    /** Why the last build kept All Chats, null when nothing kept it. */
    @Nullable
    public static Kept kept() {
        return kept;
    }

    // Scrolls the tab strip to the selected folder.
    private static void reveal(Object fragment, Build launch, int index) {
        // Index 3 with only index 0 default becomes tab position 2.
        if (launch.hiding) {
            // Default folders before the index have no tab while All Chats is hidden.
            var account = telegram.account(fragment);
            var shown = index;
            for (var i = 0; i < index; i++) {
                if (telegram.folderDefault(account, i)) shown--;
            }
            index = shown;
        }
        // Position 0 is already in view, so it needs no scroll.
        if (index > 0) telegram.scrollStrip(fragment, index);
    }

    /** Adds the All Chats tab unless this strip is built without it. */
    public static void allChatsTab(Object strip, int stableId, int type, String title, ArrayList<?> chatTypes, int current, int newTab, int canRepeat) {
        // The hook passes flags as ints, and any nonzero value reads as true.
        if (Boolean.TRUE.equals(hiddenIn.get(strip))) return;
        telegram.addTab(strip, stableId, type, title, chatTypes, current != 0, newTab != 0, canRepeat != 0);
    }

    /** Keeps an open folder selected once the tabs are added without All Chats. */
    public static boolean tabsAdded(Object fragment, int fresh) {
        // The result stands in for the caller's fresh flag, which passes through unchanged when
        // this fragment is not hiding or when anything throws.
        try {
            var hiding = built.get(fragment);
            if (hiding == null || !hiding.hiding) return fresh != 0;
            var account = telegram.account(fragment);
            var selected = telegram.selectedId(fragment);
            // A selection that is not an openable folder index, such as -1, a default or a locked
            // folder, moves to the first open folder. It is selected by stable id, and then its
            // index is set.
            if (!opens(account, selected)) {
                selected = firstOpen(account);
                if (selected < 0) return fresh != 0;
                telegram.selectByStable(fragment, telegram.folderStable(account, selected));
            }
            telegram.select(fragment, selected);
            // Reports a change when the strip started empty, or when the selection or the strip's
            // current stable id differs from the snapshot beforeHiding took.
            return hiding.wasEmpty || hiding.typeBefore != selected || telegram.currentStable(fragment) != hiding.stableBefore;
        } catch (Throwable error) {
            HookStatus.threw("Hide folder tab counters", "tabs without All Chats", error);
            return fresh != 0;
        }
    }

    /** Turns down tab dragging in a strip built without All Chats. */
    public static boolean editing(Object strip, int requested) {
        // Only a request to turn dragging on is turned down; turning it off always passes.
        if (requested != 0 && Boolean.TRUE.equals(hiddenIn.get(strip))) {
            HookStatus.counted("Hide folder tab counters", "tab drag turned down without All Chats");
            Utils.showToastShort(L10n.t("Turn off Hide All Chats to drag tabs"));
            return false;
        }
        return requested != 0;
    }

    /** True for a chat list built without All Chats. */
    public static boolean skipsDone(Object fragment, int created) {
        return created != 0 && hides(fragment);
    }

    /** Whether the chat list the archive opens from still hides All Chats. */
    public static boolean archiveShown() {
        // Reads false once that fragment is collected or a later check on it stopped hiding.
        return hides(archiveFrom.get());
    }

    /**
     * Fragments that were never built read false.
     */
    public static boolean hides(@Nullable Object fragment) {
        var hiding = fragment == null ? null : built.get(fragment);
        return hiding != null && hiding.hiding;
    }

    /** Telegram's archive title, or a fallback when it can't be read. */
    public static String archiveTitle() {
        String title = null;
        try {
            title = telegram.archiveTitle();
        } catch (Throwable error) {
            HookStatus.threw("Hide folder tab counters", "archive title", error);
        }
        return title == null || title.isEmpty() ? ARCHIVE_FALLBACK : title;
    }

    /** Opens the archive from the chat list built without All Chats. */
    public static boolean openArchive() {
        var list = archiveFrom.get();
        // Returns false when no list armed hiding, or when that list has been collected.
        return list != null && telegram.openArchive(list);
    }

    /**
     * The id is an index into the account's folder list. The range is checked first, so -1 and
     * out-of-range values read false before any lookup.
     */
    private static boolean opens(int account, int id) {
        return id >= 0 && id < telegram.folderCount(account) && !telegram.folderDefault(account, id) && !telegram.folderLocked(account, id);
    }

    /** Index of the first folder this account may open, or -1. */
    private static int firstOpen(int account) {
        // The first index that passes opens, or -1 when none does.
        var count = telegram.folderCount(account);
        for (var i = 0; i < count; i++) {
            if (opens(account, i)) return i;
        }
        return -1;
    }

    /**
     * Missing keys take the shown defaults, so a bare bundle fails on hasMainTabs. The folderId
     * check rejects the list presentArchive opens with ARCHIVE, so the archive never builds a
     * hiding strip.
     */
    public static boolean mainList(@Nullable Bundle args) {
        return args != null
                && args.getBoolean("hasMainTabs", false)
                && !args.getBoolean("onlySelect", false)
                && args.getInt("dialogsType", 0) == 0
                && args.getInt("folderId", 0) == 0;
    }

    /**
     * A match needs both the id and the name, so a folder whose name changed no longer matches.
     * The first non-default match decides: if it is locked the result is -1, and the search does
     * not go on.
     */
    private static int indexOf(int account, @Nullable Folder pick) {
        if (pick == null) return -1;
        var count = telegram.folderCount(account);
        for (var i = 0; i < count; i++) {
            if (!telegram.folderDefault(account, i) && folderAt(account, i).is(pick)) {
                return telegram.folderLocked(account, i) ? -1 : i;
            }
        }
        return -1;
    }

    private static Folder folderAt(int account, int index) {
        var name = telegram.folderName(account, index);
        // A null name becomes "", so Folder.is can call equals without a null check.
        return new Folder(telegram.folderId(account, index), name == null ? "" : name);
    }

    /** Null only when reading the account's folders throws. */
    @Nullable
    public static Shown shown() {
        try {
            var account = telegram.selectedAccount();
            var user = telegram.userId(account);
            // picked catches its own store errors, so a throw here comes from reading the account
            // or its folders.
            return new Shown(user, folders(account), picked(user));
        } catch (Throwable error) {
            HookStatus.threw("Hide folder tab counters", "folder list", error);
            return null;
        }
    }

    /** Folders the account may pick: neither default nor locked ones. */
    public static List<Folder> folders(int account) {
        // Applies the same default and locked filter as opens and keeps the list order, which
        // Shown.choiceOf counts from.
        var kept = new ArrayList<Folder>();
        var count = telegram.folderCount(account);
        for (var i = 0; i < count; i++) {
            if (!telegram.folderDefault(account, i) && !telegram.folderLocked(account, i)) {
                kept.add(folderAt(account, i));
            }
        }
        return Collections.unmodifiableList(kept);
    }

    /** The folder this account opens on, null where there is no such folder. */
    @Nullable
    public static Folder picked(long user) {
        var context = Utils.getContext();
        // User 0 or a missing context reads as no pick.
        if (user == 0 || context == null) return null;
        try {
            var preferences = store.apply(context);
            var id = preferences.getInt(String.valueOf(user), 0);
            var name = preferences.getString(user + NAME, null);
            // A pick needs a positive id and a stored name. The default id 0 means nothing was
            // stored.
            return id > 0 && name != null ? new Folder(id, name) : null;
        } catch (RuntimeException error) {
            // A broken store reads as no pick, never as a crash at launch.
            HookStatus.threw("Hide folder tab counters", "folder pick", error);
            return null;
        }
    }

    /** Stores the folder this account opens on; null clears the pick. */
    public static boolean pick(long user, @Nullable Folder folder) {
        var context = Utils.getContext();
        // Returns false when there is no user or context, leaving the store unchanged.
        if (user == 0 || context == null) return false;
        var editor = store.apply(context).edit();
        // A folder with a non-positive id clears the pick as well, matching picked, which ignores
        // such ids.
        if (folder == null || folder.id <= 0) {
            editor.remove(String.valueOf(user)).remove(user + NAME);
        } else {
            editor.putInt(String.valueOf(user), folder.id).putString(user + NAME, folder.name);
        }
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    /** Clears all state kept across builds. */
    public static void resetForTests() {
        built.clear();
        hiddenIn.clear();
        archiveFrom = new WeakReference<>(null);
        kept = null;
    }

    public static int account(Object fragment) {
        return ((j2_2) fragment).getCurrentAccount();
    }

    public static void addTab(Object strip, int stableId, int type, String title, ArrayList<?> chatTypes, boolean current, boolean newTab, boolean canRepeat) {
        ((mz) strip).a(stableId, type, title, chatTypes, current, newTab, canRepeat);
    }

    @Nullable
    public static Bundle arguments(Object fragment) {
        return ((j2_2) fragment).getArguments();
    }

    /**
     * -1 when there is no strip.
     */
    public static int currentStable(Object fragment) {
        mz strip = ((wx) fragment).A0;
        return strip != null ? strip.getCurrentTabStableId() : -1;
    }

    public static int folderCount(int account) {
        return vp.s1(account).T0().size();
    }

    public static boolean folderDefault(int account, int index) {
        return ((ap) vp.s1(account).T0().get(index)).e();
    }

    public static int folderId(int account, int index) {
        return ((ap) vp.s1(account).T0().get(index)).a;
    }

    public static boolean folderLocked(int account, int index) {
        return ((ap) vp.s1(account).T0().get(index)).p;
    }

    @Nullable
    public static String folderName(int account, int index) {
        return ((ap) vp.s1(account).T0().get(index)).b;
    }

    public static int folderStable(int account, int index) {
        return ((ap) vp.s1(account).T0().get(index)).o;
    }

    /**
     * The new list gets folderId ARCHIVE. The result is whatever presentFragment returns.
     */
    public static boolean presentArchive(Object fragment) {
        Bundle args = new Bundle();
        args.putInt("folderId", ARCHIVE);
        wx archive = new wx(args);
        return ((wx) fragment).presentFragment(archive);
    }

    /**
     * Returns false when the strip or its tab view is missing, leaving nothing scrolled.
     */
    public static boolean scrollStrip(Object fragment, int index) {
        wx list = (wx) fragment;
        mz strip = list.A0;
        if (strip != null) {
            RecyclerView tabs = strip.G;
            if (tabs != null) {
                tabs.v0(index);
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the same value to the first page and to the strip. When the pages, the first page or
     * the strip is missing, it returns false and changes neither.
     */
    public static boolean select(Object fragment, int type) {
        wx list = (wx) fragment;
        vx[] pages = list.f0;
        if (pages != null && pages.length != 0) {
            vx page = pages[0];
            if (page != null) {
                mz strip = list.A0;
                if (strip != null) {
                    page.h = type;
                    strip.M = type;
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean selectByStable(Object fragment, int stableId) {
        mz strip = ((wx) fragment).A0;
        return strip != null && strip.h(stableId);
    }

    public static int selectedAccount() {
        return c20.t0;
    }

    public static int selectedId(Object fragment) {
        mz strip = ((wx) fragment).A0;
        // -1 when there is no strip, which opens treats as not openable.
        return strip != null ? strip.M : -1;
    }

    /**
     * -1 when there is no first page.
     */
    public static int selectedType(Object fragment) {
        wx list = (wx) fragment;
        vx[] pages = list.f0;
        if (pages != null && pages.length != 0) {
            vx page = pages[0];
            if (page != null) {
                return page.h;
            }
        }
        return -1;
    }

    @Nullable
    public static Object strip(Object fragment) {
        return ((wx) fragment).A0;
    }

    public static boolean tabsEmpty(Object fragment) {
        mz strip = ((wx) fragment).A0;
        return strip != null && strip.h.isEmpty();
    }

    // Telegram's string resource for the archive's title.
    @Nullable
    public static String telegramArchiveTitle() {
        return hd.L0(2131754136);
    }

    public static long userId(int account) {
        return c20.i(account).e();
    }

    /**
     * Per-fragment record. hides is fixed at the first build from the settings; hiding and the
     * snapshot fields are rewritten by each beforeHiding call.
     */
    public static final class Build {
        final boolean hides;
        boolean hiding;
        /**
         * wasEmpty, typeBefore and stableBefore are captured only when hiding is armed.
         */
        boolean wasEmpty;
        int typeBefore;
        int stableBefore;

        public Build(boolean hides) {
            this.hides = hides;
        }
    }

    /** Why a launch kept All Chats. */
    public enum Kept {
        NO_ARCHIVE("All Chats kept: no other way to the archive"),
        NO_FOLDER("All Chats kept: no unlocked folder of the account's own"),
        NO_STRIP("All Chats kept: the tab strip couldn't be read");

        /**
         * Counter label passed to HookStatus.counted when this reason keeps All Chats.
         */
        public final String counted;

        Kept(String counted) {
            this.counted = counted;
        }
    }

    /**
     * A folder identified by both id and name, which is how a pick is stored and matched.
     */
    public static final class Folder {
        public final int id;
        public final String name;

        public Folder(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * A null other never matches.
         */
        public boolean is(@Nullable Folder other) {
            return other != null && id == other.id && name.equals(other.name);
        }
    }

    /**
     * Snapshot of one user's pickable folders and current pick, built by shown().
     */
    public static final class Shown {
        public final long user;
        public final List<Folder> folders;
        @Nullable public final Folder pick;

        public Shown(long user, List<Folder> folders, @Nullable Folder pick) {
            this.user = user;
            this.folders = folders;
            this.pick = pick;
        }

        /**
         * 0 when there is no pick or the pick is not listed. With folders [Work, Home] and pick
         * Home, the result is 2.
         */
        public int choice() {
            return choiceOf(pick);
        }

        // Menu position of a folder, counting from 1; 0 where it is not listed.
        public int choiceOf(@Nullable Folder target) {
            for (var i = 0; i < folders.size(); i++) {
                if (folders.get(i).is(target)) return i + 1;
            }
            return 0;
        }
    }
}
