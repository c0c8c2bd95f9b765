/*
 * Runs settings export and import through the system document picker, allowing one operation at a
 * time across every row. A click opens the picker, and onResult sends the chosen Uri to one of two
 * background jobs: an export that writes the file, reads it back and compares, or a read whose
 * parsed snapshot ends in a preview dialog with an Import button that applies it. Static state
 * shared by all rows holds the single running Run in OWNER, the busy line that rows show, and any
 * run the timeout gave up on. start must claim OWNER before any work begins, and finish releases
 * it. A delayed watch ends runs whose file app does not answer in time, cancelling the open and
 * closing its descriptor.
 */
package app.telbero.extension.telegram.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;
import android.preference.Preference;
import android.view.View;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Logger;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.settings.BooleanSetting;
import app.telbero.extension.shared.settings.Setting;
import app.telbero.extension.shared.settings.StringSetting;
import app.telbero.extension.shared.settings.preference.AbstractPreferenceFragment;
import app.telbero.extension.shared.settings.preference.LogBufferManager;
import app.telbero.extension.shared.settings.preference.QuickSetups;
import app.telbero.extension.telegram.misc.MessageFilters;
import app.telbero.extension.telegram.misc.StickerSize;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A row for one action, export or import. Each instance registers itself in ROWS so static code
 * can mark every live row busy or post results on it.
 */
public class SettingsBackupPreference extends Preference {

    /**
     * Type given to the create-document picker for new export files.
     */
    static final String MIME_TYPE = "application/json";

    /**
     * Passed as EXTRA_MIME_TYPES together with a wildcard type when opening a file to import.
     */
    static final String[] OPENABLE_TYPES = {MIME_TYPE, "text/plain",
                                            "application/octet-stream"};

    /**
     * Serves as the request code for startActivityForResult and as the action id kept in rowAction
     * and runningAction, where 0 means idle. onResult claims both codes, so the page must not
     * reuse them.
     */
    static final int EXPORT = 7311;
    static final int IMPORT = 7312;

    /**
     * Wait before watch gives up on the file's app, in milliseconds (30 seconds). It is volatile
     * so a change made on another thread is seen by the next watch.
     */
    static volatile long timeoutMs = 30_000;

    /**
     * The run that holds the single operation slot, or null when idle. It is claimed and released
     * only by compare-and-set in start and finish.
     */
    private static final AtomicReference<Run> OWNER = new AtomicReference<>();

    /**
     * Weak references let rows dropped with their page be collected. setRowsBusy prunes cleared
     * entries, and the copy-on-write list allows that removal during iteration.
     */
    private static final List<WeakReference<SettingsBackupPreference>> ROWS =
            new CopyOnWriteArrayList<>();

    /**
     * Page of the most recently constructed row. A read preview is offered here because the page
     * that opened the picker may have been replaced.
     */
    private static WeakReference<TelbeRoPreferenceFragment> latestPage =
            new WeakReference<>(null);

    /**
     * Action of the running operation, or 0. Together with runningLine it lets a row created
     * mid-operation start out busy.
     */
    private static volatile int runningAction;

    @Nullable
    private static volatile String runningLine;

    /**
     * A run the timeout abandoned before its background work ended. Until that work ends,
     * stillStalled blocks new operations.
     */
    @Nullable
    private static volatile Run stalled;

    /**
     * Fragment this row was created on. importing() refreshes it while it is attached.
     */
    private final TelbeRoPreferenceFragment page;
    private final int rowAction;
    /**
     * Summary shown when idle; tell() keeps it below any message it posts.
     */
    private final CharSequence restingSummary;

    /**
     * Summary used while an operation runs, or null when idle. tell() leaves rows that have a busy
     * line untouched.
     */
    @Nullable
    private String busyLine;

    public SettingsBackupPreference(TelbeRoPreferenceFragment page, Context context,
                                    int rowAction, CharSequence title,
                                    CharSequence restingSummary) {
        super(context);
        this.page = page;
        this.rowAction = rowAction;
        this.restingSummary = restingSummary;

        // The key depends only on the action, so export and import rows get distinct keys, and the
        // row stores no value of its own.
        setKey(rowAction == EXPORT ? "action_export_settings" : "action_import_settings");
        setPersistent(false);
        setTitle(title);
        setSummary(restingSummary);

        // The click is always consumed. The picker opens only when no run owns the slot, no
        // stalled run still blocks, and, for import, SettingsLock does not refuse.
        setOnPreferenceClickListener(pref -> {
            if (!(rowAction == IMPORT && SettingsLock.refuses()) &&
                OWNER.get() == null && !stillStalled(rowAction)) {
                pickFile(page, rowAction);
            }
            return true;
        });

        // Results are offered on this page from now on. A row built while an operation runs, such
        // as on a recreated page, starts out disabled with the busy line.
        latestPage = new WeakReference<>(page);
        ROWS.add(new WeakReference<>(this));
        if (runningAction != 0) showBusy(runningAction, runningLine);
    }

    /**
     * Gives names such as telbero-settings-<timestamp>.json, using the log buffer's file timestamp
     * format.
     */
    public static String suggestedExportName() {
        return "telbero-settings-" + LogBufferManager.fileTimestamp() + ".json";
    }

    /**
     * Uses create-document with a suggested name for export and open-document for import. The
     * action doubles as the request code so onResult can tell the two apart.
     */
    private static void pickFile(TelbeRoPreferenceFragment page, int action) {
        boolean create = action == EXPORT;
        Intent intent = new Intent(create ? Intent.ACTION_CREATE_DOCUMENT
                                          : Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE);
        if (create) {
            intent.setType(MIME_TYPE).putExtra(Intent.EXTRA_TITLE, suggestedExportName());
        } else {
            // Accepts any of the types a settings file may be reported as.
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, OPENABLE_TYPES);
        }
        // Picker failures are reported on the rows for the action. No run has been claimed yet, so
        // there is nothing to release.
        try {
            page.startActivityForResult(intent, action);
        } catch (ActivityNotFoundException noPicker) {
            Logger.printInfo(() -> "No file picker for the settings file");
            tell(action, L10n.t("This phone has no file picker, so you can't choose a file here."));
        } catch (RuntimeException fromPicker) {
            // Only the exception's class is logged.
            Logger.printInfo(() -> "Could not open the file picker: " +
                             fromPicker.getClass().getSimpleName());
            tell(action, L10n.t("Couldn't open the file picker. Try again."));
        }
    }

    /**
     * Returns false for request codes that are not these two, leaving them to the page. A
     * cancelled pick or a result without a Uri is consumed with no work and no message.
     */
    public static boolean onResult(TelbeRoPreferenceFragment page,
                                   int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode != EXPORT && requestCode != IMPORT) return false;
        Uri target = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (target == null) return true;
        if (requestCode == EXPORT) {
            export(page, target);
        } else {
            readForPreview(page, target);
        }
        return true;
    }

    /**
     * Claims the slot, then serializes the current settings and writes them on a background
     * thread. ended() releases the slot on the main thread and shows the outcome, while watch()
     * gives up after timeoutMs if the provider hangs.
     */
    private static void export(TelbeRoPreferenceFragment page, Uri target) {
        // The application context outlives the activity while the background work runs.
        Context context = appContext(page);
        Run run = start(EXPORT, L10n.t("Saving the settings file"));
        if (run == null) return;
        boolean started = Utils.runOnBackgroundThread(() -> {
            Runnable show = null;
            try {
                String confirmation = write(context.getContentResolver(), target,
                                            SettingsBackup.create().getBytes(
                                                    StandardCharsets.UTF_8), run);
                if (confirmation != null) show = () -> tell(EXPORT, confirmation);
            } catch (Exception resolverFailure) {
                Logger.printInfo(() -> "Settings export failed: " +
                                 resolverFailure.getClass().getSimpleName());
                String message = L10n.t("Couldn't save the settings file. Try again.");
                show = () -> tell(EXPORT, message);
            } finally {
                ended(run, show);
            }
        });
        // When the background thread can't start, the slot is released at once and the run is
        // never watched.
        if (!started) {
            notStarted(run, EXPORT);
            return;
        }
        watch(run, EXPORT, L10n.t("That app is slow. It may still save the file, so check it."));
    }

    // Returns the message to show once the file was written and read back.
    private static String write(ContentResolver resolver, Uri target, byte[] bytes, Run run)
            throws IOException {
        // wt truncates, so overwriting a longer, older file cannot end with leftover bytes.
        // Providers that refuse wt fall back to w.
        AssetFileDescriptor descriptor;
        // Writes the bytes, then reads the file back through the same run and compares the two as
        // text. If the read-back is refused as UNREADABLE, the unchecked message is returned. For
        // any other refusal reason, contents stays null, the comparison fails, and the mismatch
        // message is returned. IOExceptions from opening or writing propagate to export.
        try {
            descriptor = resolver.openAssetFileDescriptor(target, "wt", run.cancel);
        } catch (IllegalArgumentException | UnsupportedOperationException
                | FileNotFoundException rejected) {
            descriptor = resolver.openAssetFileDescriptor(target, "w", run.cancel);
        }
        // hold records the descriptor so a timeout can close it, and throws if the resolver
        // returned none. Try-with-resources closes the stream and descriptor before the read-back
        // opens the file again.
        try (AssetFileDescriptor file = run.hold(descriptor);
             OutputStream out = file.createOutputStream()) {
            out.write(bytes);
        }

        // Re-open to catch a provider that accepted the write but stored something else.
        String contents = null;
        try {
            contents = read(resolver, target, run);
        } catch (SettingsBackup.Rejected readbackFailed) {
            if (readbackFailed.reason == SettingsBackup.Reason.UNREADABLE) {
                return L10n.t("Settings exported but not checked. Open the file to make sure.");
            }
        }
        // The written bytes are decoded the same way the read-back text is, so equal files compare
        // equal.
        String saved = new String(bytes, StandardCharsets.UTF_8);
        if (!saved.equals(contents)) {
            Logger.printInfo(() -> "Settings export read back differently");
            return L10n.t("Saved, but the file doesn't match. Save it again as a new file.");
        }
        return L10n.t("Settings exported.");
    }

    /**
     * Reads and parses the chosen file in the background without changing any setting. A parsed
     * snapshot is offered as a preview; a refused file shows its reason on the import rows.
     */
    private static void readForPreview(TelbeRoPreferenceFragment page, Uri target) {
        Context context = appContext(page);
        Run run = start(IMPORT, L10n.t("Reading the settings file"));
        if (run == null) return;
        boolean started = Utils.runOnBackgroundThread(() -> {
            Runnable show = null;
            try {
                SettingsBackup.Snapshot snapshot =
                        SettingsBackup.parse(read(context.getContentResolver(), target, run));
                // offer runs later on the main thread through ended(), and only if this run still
                // owns the slot.
                show = () -> offer(snapshot);
            } catch (SettingsBackup.Rejected rejected) {
                Logger.printInfo(() -> "Settings file refused: " + rejected.reason);
                String refusal = refusal(rejected.reason);
                show = () -> tell(IMPORT, refusal);
            } finally {
                ended(run, show);
            }
        });
        if (!started) {
            notStarted(run, IMPORT);
            return;
        }
        watch(run, IMPORT, L10n.t("That app is slow to answer. Nothing was changed. Try again."));
    }

    private static String read(ContentResolver resolver, Uri target, Run run)
            throws SettingsBackup.Rejected {
        // Opens the file through the run's cancellation signal and passes the stream to
        // SettingsBackup.read. Any failure to open becomes an UNREADABLE rejection.
        FileInputStream in;
        try {
            in = run.hold(resolver.openAssetFileDescriptor(target, "r", run.cancel))
                    .createInputStream();
        } catch (IOException | RuntimeException canNotOpen) {
            // Closes the descriptor the run last held, which covers createInputStream failing
            // after hold stored it.
            closeQuietly(run.open);
            // Only the kind of failure is recorded, not its message.
            throw new SettingsBackup.Rejected(SettingsBackup.Reason.UNREADABLE,
                    canNotOpen.getClass().getSimpleName());
        }
        return SettingsBackup.read(in);
    }

    /**
     * Maps each rejection reason to the message shown on the import rows. UNREADABLE and any
     * reason not listed share the generic message.
     */
    public static String refusal(SettingsBackup.Reason reason) {
        switch (reason) {
            case FORMAT:    return L10n.t("That isn't a TelbeRo settings file. Nothing was changed.");
            case SCHEMA:    return L10n.t("Update TelbeRo to read that file. Nothing was changed.");
            case DAMAGED:   return L10n.t("That file is damaged. Download it again. Nothing was changed.");
            case VALUE:     return L10n.t("A value in that file can't be read. Nothing was changed.");
            case DUPLICATE: return L10n.t("That file lists a setting twice. Nothing was changed.");
            case SIZE:      return L10n.t("That file is too big for a settings file. Nothing was changed.");
            case ENCODING:  return L10n.t("That file isn't readable text. Nothing was changed.");
            case UNREADABLE:
            default:        return L10n.t("Couldn't open that file. Nothing was changed.");
        }
    }

    /**
     * Keeps the snapshot as a Bundle on the latest page. It is shown now if that page is resumed;
     * otherwise onPageResumed shows it when the page returns. With no attached page, the read
     * result is dropped.
     */
    private static void offer(SettingsBackup.Snapshot snapshot) {
        TelbeRoPreferenceFragment page = latestPage.get();
        if (page == null || !page.isAdded()) {
            Logger.printInfo(() -> "Settings file read with no settings page left to preview it on");
            return;
        }
        page.pendingImport = snapshot.toBundle();
        if (page.isResumed()) showPreview(page);
    }

    /**
     * Shows a preview that is still waiting for an answer.
     */
    public static void onPageResumed(TelbeRoPreferenceFragment page) {
        // A pending snapshot stays until a dialog button or cancel calls answered().
        if (page.pendingImport != null) showPreview(page);
    }

    /**
     * Clearing importPreview first lets a later showPreview build a new dialog, since showPreview
     * returns early while a dialog is recorded.
     */
    public static void closePreview(TelbeRoPreferenceFragment page) {
        Dialog preview = page.importPreview;
        page.importPreview = null;
        if (preview == null) return;
        // Closed without an answer, so the pending import is kept.
        preview.setOnCancelListener(null);
        preview.dismiss();
    }

    /**
     * Builds the confirmation dialog from the pending snapshot, with at most one dialog per page.
     * A pending bundle that no longer converts, or a page without an activity, is dropped.
     */
    public static void showPreview(TelbeRoPreferenceFragment page) {
        if (page.importPreview != null) return;
        SettingsBackup.Snapshot snapshot =
                SettingsBackup.Snapshot.fromBundle(page.pendingImport);
        Activity activity = page.getActivity();
        if (snapshot == null || activity == null) {
            page.pendingImport = null;
            return;
        }

        int switchesToChange = snapshot.switchChanges();
        int filterListsToChange = snapshot.listChanges();
        boolean resize = snapshot.sizeChanges();
        boolean moveTitleEmoji = snapshot.titleEmojiChanges();
        boolean moveGalleryFolder = snapshot.galleryFolderChanges();
        boolean changeTranslateTarget = snapshot.translateTargetChanges();
        boolean changeStorageFolderName = snapshot.storageFolderNameChanges();
        boolean identical = snapshot.changes().isEmpty();

        // Summary sentences are joined with spaces, detail lines follow after a blank line, and
        // the unknown-item count follows after another. Example: two switches and a new sticker
        // size give "2 switches will change. The sticker size will change.", then the two switch
        // lines and the size line.
        String message = "";
        // When nothing differs, this sentence leads. Otherwise the switch count is added only when
        // it is not zero.
        if (identical) {
            message = L10n.t("Your switches already match that file, so nothing will change.");
        } else if (switchesToChange != 0) {
            message = L10n.quantity(switchesToChange,
                    "%1$d switch will change.", "%1$d switches will change.", switchesToChange);
        }
        if (filterListsToChange > 0) {
            message += (message.isEmpty() ? "" : " ") + L10n.quantity(filterListsToChange,
                    "%1$d list of message filters will change.",
                    "%1$d lists of message filters will change.", filterListsToChange);
        }
        if (resize) {
            message += (message.isEmpty() ? "" : " ")
                    + L10n.t("The sticker size will change.");
        }
        if (moveTitleEmoji) {
            message += (message.isEmpty() ? "" : " ")
                    + L10n.t("The emoji next to the chat list title will change.");
        }
        if (moveGalleryFolder) {
            message += (message.isEmpty() ? "" : " ")
                    + L10n.t("The gallery folder will change.");
        }
        if (changeTranslateTarget) {
            message += (message.isEmpty() ? "" : " ")
                    + L10n.t("The translation language will change.");
        }
        if (changeStorageFolderName) {
            message += (message.isEmpty() ? "" : " ")
                    + L10n.t("The folder for Telegram's files will change.");
        }

        // These lines describe each change as it reads now against the file's value.
        List<String> changeLines = changeLines(page, snapshot);
        if (!changeLines.isEmpty()) {
            message += (message.isEmpty() ? "" : "\n\n") + String.join("\n", changeLines);
        }
        if (snapshot.unknown > 0) {
            message += "\n\n" + L10n.quantity(snapshot.unknown,
                    "%1$d item in that file isn't a setting this version of TelbeRo knows, so it'll be left out.",
                    "%1$d items in that file aren't settings this version of TelbeRo knows, " +
                            "so they'll be left out.", snapshot.unknown);
        }

        AlertDialog.Builder builder =
                new AlertDialog.Builder(TelbeRoPreferenceFragment.themed(activity))
                        .setTitle(L10n.t("Import settings"))
                        .setMessage(message)
                        .setOnCancelListener(dialog -> answered(page));
        // A file that changes nothing offers only OK; otherwise Import and Cancel appear. Every
        // button and the cancel path call answered(), so the page forgets the preview.
        if (identical) {
            builder.setPositiveButton(L10n.t("OK"), (dialog, which) -> answered(page));
        } else {
            // The pending import is taken before answered() clears it.
            builder.setPositiveButton(L10n.t("Import"), (dialog, which) -> {
                Bundle confirmed = page.pendingImport;
                answered(page);
                apply(page, confirmed);
            });
            builder.setNegativeButton(L10n.t("Cancel"),
                    (dialog, which) -> answered(page));
        }
        // The dialog is recorded so closePreview and a repeated showPreview can find it.
        page.importPreview = builder.show();
        ScreenColors.dialog(page.importPreview);
    }

    /**
     * Produces one line per changed switch, titled by switchTitle. A true value reads "turns on"
     * and any other value "turns off"; changes that are not switches are skipped.
     */
    public static List<String> switchLines(TelbeRoPreferenceFragment page,
                                           SettingsBackup.Snapshot snapshot) {
        List<String> lines = new ArrayList<>();
        for (Map.Entry change : snapshot.changes().entrySet()) {
            if (!(change.getKey() instanceof BooleanSetting)) continue;
            String title = switchTitle(page, (BooleanSetting) change.getKey());
            lines.add(Boolean.TRUE.equals(change.getValue())
                    ? L10n.f("%1$s turns on", title)
                    : L10n.f("%1$s turns off", title));
        }
        return lines;
    }

    /**
     * Switch lines come first, then one "old to new" line for each other changed setting, with the
     * old side taken from its saved value. The named text settings are matched before the generic
     * StringSetting branch, so only the remaining text settings are described as filter lists.
     */
    public static List<String> changeLines(TelbeRoPreferenceFragment page,
                                           SettingsBackup.Snapshot snapshot) {
        List<String> lines = switchLines(page, snapshot);
        for (Map.Entry change : snapshot.changes().entrySet()) {
            Object setting = change.getKey();
            if (setting == Settings.TITLE_EMOJI) {
                lines.add(L10n.f("%1$s: %2$s to %3$s", L10n.t("Emoji next to the chat list title"),
                        TitleEmojiEditor.shown(Settings.TITLE_EMOJI.savedValue()),
                        TitleEmojiEditor.shown((String) change.getValue())));
            } else if (setting == Settings.GALLERY_FOLDER) {
                lines.add(L10n.f("%1$s: %2$s to %3$s", L10n.t("Gallery folder"),
                        TelbeRoPreferenceFragment.galleryFolderLabel(Settings.GALLERY_FOLDER.savedValue()),
                        TelbeRoPreferenceFragment.galleryFolderLabel((String) change.getValue())));
            } else if (setting == Settings.STORAGE_FOLDER_NAME) {
                lines.add(L10n.f("%1$s: %2$s to %3$s", L10n.t("Folder in internal storage"),
                        StorageFolderEditor.shown(Settings.STORAGE_FOLDER_NAME.savedValue()),
                        StorageFolderEditor.shown((String) change.getValue())));
            } else if (setting == Settings.FOLDER_ICON_PACK) {
                lines.add(L10n.f("%1$s: %2$s to %3$s", L10n.t("Folder icons"),
                        TelbeRoPreferenceFragment.folderIconLabel(Settings.FOLDER_ICON_PACK.savedValue()),
                        TelbeRoPreferenceFragment.folderIconLabel((String) change.getValue())));
            } else if (setting == Settings.SAVE_KINDS_LEFT_OUT) {
                lines.add(L10n.f("%1$s: %2$s to %3$s", L10n.t("What to copy"),
                        TelbeRoPreferenceFragment.saveKindsLabel(Settings.SAVE_KINDS_LEFT_OUT.savedValue()),
                        TelbeRoPreferenceFragment.saveKindsLabel((String) change.getValue())));
            } else if (setting == Settings.TRANSLATE_TARGET) {
                lines.add(L10n.f("%1$s: %2$s to %3$s", L10n.t("Translate into"),
                        TranslateTargetPicker.label(Settings.TRANSLATE_TARGET.savedValue()),
                        TranslateTargetPicker.label((String) change.getValue())));
            } else if (setting instanceof StringSetting) {
                // The remaining text settings are the message filter lists.
                String name = L10n.t(setting == Settings.MESSAGE_FILTERS_GROUPS
                        ? "Filters for groups" : "Filters for channels");
                // A filter list is summarized by how many filter lines the new value holds, not by
                // its old value.
                int count = MessageFilters.lines((String) change.getValue()).size();
                lines.add(name + ": " + L10n.quantity(count, "%1$d filter", "%1$d filters", count));
            } else if (setting == Settings.STICKER_SIZE) {
                // The percent format multiplies by 100, so a stored 120 becomes 1.2 and shows as
                // 120% in the current locale.
                NumberFormat percent = NumberFormat.getPercentInstance(L10n.locale());
                lines.add(L10n.f("%1$s: %2$s to %3$s", L10n.t("Sticker size"),
                        percent.format(StickerSize.percent(Settings.STICKER_SIZE.savedValue()) / 100.0),
                        percent.format((Integer) change.getValue() / 100.0)));
            }
        }
        return lines;
    }

    /**
     * Uses the title of the switch's preference on this page if there is one, then the name of a
     * patch family that lists the switch, then the raw key.
     */
    public static String switchTitle(TelbeRoPreferenceFragment page, BooleanSetting setting) {
        Preference shown = page.findPreference(setting.key);
        if (shown != null && shown.getTitle() != null) return shown.getTitle().toString();
        for (PatchFamily family : PatchFamily.values()) {
            if (family.switches.contains(setting)) return L10n.t(family.patchName);
        }
        return setting.key;
    }

    private static void answered(TelbeRoPreferenceFragment page) {
        page.pendingImport = null;
        page.importPreview = null;
    }

    /**
     * Applies a confirmed snapshot in the background. It records the saved values of every setting
     * in the file and marks them as importing while the apply runs. Afterwards, on the main
     * thread, it passes the old values to the page, clears the import state, releases the slot and
     * shows the outcome. No watch is set up, so the slot stays held until the apply returns.
     */
    private static void apply(TelbeRoPreferenceFragment page, @Nullable Bundle pending) {
        SettingsBackup.Snapshot fileSnapshot = SettingsBackup.Snapshot.fromBundle(pending);
        // The lock is checked again at confirmation time, as well as at the click.
        if (fileSnapshot == null || SettingsLock.refuses()) return;
        Run run = start(IMPORT, L10n.t("Importing settings"));
        if (run == null) return;
        // The union covers all four kinds of value, so switches, lists, numbers and texts each get
        // an old value and an import mark.
        Set<Setting<?>> changing = new HashSet<>(fileSnapshot.values.keySet());
        changing.addAll(fileSnapshot.lists.keySet());
        changing.addAll(fileSnapshot.numbers.keySet());
        changing.addAll(fileSnapshot.texts.keySet());
        // Values from before the import, for the restart prompt.
        Map<Setting<?>, Object> previous = new HashMap<>();
        for (Setting<?> setting : changing) previous.put(setting, setting.savedValue());
        importing(changing);
        boolean started = false;
        try {
            int switchesChanged = fileSnapshot.switchChanges();
            // The count and message are taken on the main thread before the background apply
            // begins.
            String messageAfterApply = importedMessage(switchesChanged);
            started = Utils.runOnBackgroundThread(() -> {
                String result = null;
                try {
                    SettingsBackup.apply(fileSnapshot);
                    result = messageAfterApply;
                } catch (SettingsBackup.ApplyFailed rolledBack) {
                    Logger.printInfo(() -> "Settings import failed: " +
                                     rolledBack.getMessage() +
                                     (rolledBack.rolledBack ? ", rolled back"
                                                            : ", not rolled back"));
                    // ApplyFailed reports whether the earlier values were restored, and that
                    // chooses the message.
                    result = rolledBack.rolledBack
                            ? L10n.t("Couldn't import the settings. Nothing was changed.")
                            : L10n.t("Couldn't import or restore old settings. Check the switches.");
                } finally {
                    String shown = result;
                    // This also runs when apply throws something other than ApplyFailed. result
                    // then stays null and no message is shown, but the slot and import marks are
                    // still released.
                    Utils.runOnMainThread(() -> {
                        TelbeRoPreferenceFragment.saved(previous);
                        importing(null);
                        finish(run);
                        if (shown != null) tell(IMPORT, shown);
                    });
                }
            });
        } catch (RuntimeException e) {
            // A throw from runOnBackgroundThread leaves started false, so the finally below undoes
            // the import marks and releases the slot.
            Logger.printInfo(() -> "Settings import didn't start: " + e.getClass().getSimpleName());
        } finally {
            if (!started) {
                importing(null);
                notStarted(run, IMPORT);
            }
        }
    }

    /**
     * Publishes the keys being imported and the in-progress flag to AbstractPreferenceFragment,
     * then refreshes each distinct attached page that has a row. Passing null ends the import and
     * leaves an empty key set.
     */
    private static void importing(@Nullable Set<Setting<?>> settings) {
        // Quick setups are forgotten once an import starts.
        if (settings != null) QuickSetups.forget();
        Set<String> keys = new HashSet<>();
        if (settings != null) {
            for (Setting<?> setting : settings) keys.add(setting.key);
        }
        AbstractPreferenceFragment.settingImportKeys = keys;
        AbstractPreferenceFragment.settingImportInProgress = settings != null;

        List<TelbeRoPreferenceFragment> pages = new ArrayList<>();
        for (WeakReference<SettingsBackupPreference> ref : ROWS) {
            SettingsBackupPreference row = ref.get();
            // A page holding both rows is refreshed only once.
            if (row != null && row.page.isAdded() && !pages.contains(row.page)) {
                pages.add(row.page);
            }
        }
        for (TelbeRoPreferenceFragment open : pages) {
            // Once an import ends the page is shown afresh, so its Restart row counts what waits.
            if (settings == null) {
                open.navigation.refresh();
            } else {
                open.refreshSwitches();
            }
        }
    }

    /**
     * For example, 0 gives "Settings imported." and 3 gives "Settings imported. 3 switches
     * changed."
     */
    public static String importedMessage(int switchesChanged) {
        return switchesChanged == 0
                ? L10n.t("Settings imported.")
                : L10n.quantity(switchesChanged,
                        "Settings imported. %1$d switch changed.",
                        "Settings imported. %1$d switches changed.", switchesChanged);
    }

    @Nullable
    private static Context appContext(TelbeRoPreferenceFragment page) {
        Activity host = page.getActivity();
        // Falls back to the shared context when the fragment has no activity.
        return host != null ? host.getApplicationContext() : Utils.getContext();
    }

    /**
     * Returns null without starting when a stalled run still blocks or another run owns the slot;
     * the compare-and-set keeps the claim exclusive even against a concurrent caller. Otherwise it
     * records the action and busy line and disables every row.
     */
    @Nullable
    private static Run start(int action, String busy) {
        if (stillStalled(action)) return null;
        Run run = new Run();
        if (!OWNER.compareAndSet(null, run)) {
            tell(action, L10n.t("Couldn't start that. Try again in a moment."));
            return null;
        }
        runningAction = action;
        runningLine = busy;
        setRowsBusy(action, busy);
        return run;
    }

    /**
     * Releases the slot only if this run still owns it. The result tells callers whether they got
     * there first, which decides between ended() and watch(): only one of them can succeed for a
     * run.
     */
    private static boolean finish(Run run) {
        if (!OWNER.compareAndSet(run, null)) return false;
        runningAction = 0;
        runningLine = null;
        setRowsBusy(0, null);
        return true;
    }

    private static void notStarted(Run run, int action) {
        // Marked ended so it is never taken for a stalled app.
        run.ended = true;
        // Releases the slot and asks the user to retry.
        finish(run);
        tell(action, L10n.t("Couldn't start that. Try again in a moment."));
    }

    /**
     * Called from the background thread's finally. Setting ended before posting lets a stalled run
     * stop blocking even while the main thread is behind. The result is shown only if this finish
     * wins; otherwise the timeout has already reported and the result is dropped.
     */
    private static void ended(Run run, @Nullable Runnable show) {
        run.ended = true;
        Utils.runOnMainThread(() -> {
            if (!finish(run)) {
                Logger.printInfo(() -> "Settings file: the app answered after the screen stopped waiting");
                return;
            }
            if (show != null) show.run();
        });
    }

    /**
     * After timeoutMs on the main thread, takes the slot back if the run still owns it. Example
     * with the default: a provider blocked for 40 s leaves the rows idle with the slow-app message
     * at 30 s, and new operations are refused until the background work sets ended.
     */
    private static void watch(Run run, int rowAction, String message) {
        Utils.runOnMainThreadDelayed(() -> {
            if (!finish(run)) return;
            // A run whose work has not ended is remembered as stalled.
            if (!run.ended) stalled = run;
            run.cancel.cancel();
            Closeable descriptor = run.open;
            if (descriptor != null) {
                // The close runs on its own thread so the main thread does not wait on it.
                new Thread(() -> closeQuietly(descriptor),
                        "telbero-settings-file").start();
            }
            Logger.printInfo(() -> "Settings file: stopped waiting on the app holding it");
            tell(rowAction, message);
        }, timeoutMs);
    }

    /**
     * Tells the user and returns true while the abandoned run's work is still going. An ended or
     * absent stalled run no longer blocks.
     */
    private static boolean stillStalled(int rowAction) {
        Run run = stalled;
        if (run == null || run.ended) return false;
        tell(rowAction, L10n.t("That file's app still hasn't answered. Try again later."));
        return true;
    }

    /**
     * Shows the message as a toast and above the resting summary of idle rows for the action.
     */
    private static void tell(int rowAction, String message) {
        // Idle rows for the action then read, for example, "Settings exported." above the resting
        // summary; busy rows keep their busy line.
        Utils.showToastLong(message);
        for (WeakReference<SettingsBackupPreference> ref : ROWS) {
            SettingsBackupPreference row = ref.get();
            if (row != null && row.rowAction == rowAction && row.busyLine == null) {
                row.setSummary(message + "\n" + row.restingSummary);
            }
        }
    }

    private static void closeQuietly(@Nullable Closeable descriptor) {
        if (descriptor == null) return;
        try {
            descriptor.close();
        } catch (IOException | RuntimeException ignored) {
        }
    }

    /**
     * Walks every row: cleared references are removed, a null line returns rows to rest, and any
     * other line shows them busy.
     */
    public static void setRowsBusy(int runningAction, @Nullable String line) {
        for (WeakReference<SettingsBackupPreference> ref : ROWS) {
            SettingsBackupPreference row = ref.get();
            if (row == null) {
                ROWS.remove(ref);
            } else if (line == null) {
                row.showResting();
            } else {
                row.showBusy(runningAction, line);
            }
        }
    }

    /**
     * Disables the row; with a null line, the current summary stays.
     */
    private void showBusy(int runningAction, @Nullable String line) {
        busyLine = line;
        setEnabled(false);
        if (busyLine != null) setSummary(busyLine);
    }

    /**
     * Drops any message tell() placed above the resting summary.
     */
    private void showResting() {
        busyLine = null;
        setEnabled(true);
        setSummary(restingSummary);
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // Lets accessibility services read the busy line.
        if (Build.VERSION.SDK_INT >= 30) {
            // setStateDescription exists from API level 30; a null busy line clears the state.
            view.setStateDescription(busyLine);
        }
    }

    /**
     * One export, read or import operation. OWNER compares runs by identity, so a late finish from
     * an older run cannot release a newer one.
     */
    public static final class Run {
        /**
         * Passed to openAssetFileDescriptor so watch can cancel a pending open.
         */
        final CancellationSignal cancel = new CancellationSignal();

        /**
         * Last descriptor held through hold(); watch closes it on timeout.
         */
        @Nullable
        volatile Closeable open;

        /**
         * Set once the background work, or a failed start, is over. It is read across threads.
         */
        volatile boolean ended;

        /**
         * Only start() creates runs.
         */
        private Run() {}

        /**
         * Stores the descriptor before checking for cancellation, while watch cancels before
         * reading open. With that order, a descriptor obtained during a timeout is closed by hold,
         * by watch, or both. A null descriptor is reported as a missing file.
         */
        public AssetFileDescriptor hold(@Nullable AssetFileDescriptor descriptor)
                throws IOException {
            if (descriptor == null) throw new FileNotFoundException("No file");
            open = descriptor;
            if (cancel.isCanceled()) {
                descriptor.close();
                throw new OperationCanceledException();
            }
            return descriptor;
        }
    }
}
