/*
 * Builds a dialog for editing the folder-name setting. Save cleans and checks the typed name,
 * commits it, records a pending restart keyed to the replaced value, then updates the preference
 * summary, closes the dialog and passes the old value to the caller's Saved callback. A refused
 * name or a failed write leaves the dialog open, marks the field and shows a toast.
 */
package app.telbero.extension.telegram.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.preference.Preference;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.settings.StringSetting;
import app.telbero.extension.shared.settings.preference.AbstractPreferenceFragment;
import app.telbero.extension.telegram.misc.StorageFolder;

import java.util.Collections;

final class StorageFolderEditor {
    static final String KEY = "action_storage_folder_name";

    private StorageFolderEditor() {}

    /**
     * Called only after a committed save, with the setting's value as read just before the write.
     */
    public interface Saved {
        void saved(String previous);
    }

    /**
     * Null and empty both mean the default folder, so both display as Telegram after passing
     * through L10n.isolate.
     */
    public static String shown(String value) {
        return L10n.isolate(value == null || value.isEmpty() ? "Telegram" : value);
    }

    /**
     * An empty value gives "Internal storage/Telegram", with the folder part wrapped by isolate.
     */
    public static String summary(String value) {
        return L10n.f("Internal storage/%1$s", shown(value));
    }

    public static AlertDialog open(Activity activity, Preference requested, Saved listener) {
        EditText field = new EditText(TelbeRoPreferenceFragment.themed(activity));
        field.setId(android.R.id.edit);
        field.setSingleLine(true);
        field.setInputType(0x00000001);
        field.setHint(L10n.t("Folder name"));
        // Prefilled from the stored setting, so reopening the dialog shows what is saved now.
        field.setText(Settings.STORAGE_FOLDER_NAME.savedValue());
        field.setImeOptions(0x10000006);
        EditorForm form = new EditorForm(field.getContext(), L10n.t("Telegram's files go in this folder in Internal storage, and it's made if it isn't there. Leave it empty for Telegram, and restart Telegram after a change."));
        form.add(field, field.getHint().toString());
        // Save gets a null listener here and its real one after show(), because a builder listener
        // would dismiss the dialog on every click, even when the name is refused.
        AlertDialog dialog = new android.app.AlertDialog.Builder(TelbeRoPreferenceFragment.themed(activity))
                .setTitle(L10n.t("Folder in internal storage"))
                .setView(form)
                .setPositiveButton(L10n.t("Save"), null)
                .setNegativeButton(L10n.t("Cancel"), null)
                .show();
        ScreenColors.dialog(dialog);
        if (dialog.getWindow() != null) dialog.getWindow().setSoftInputMode(16);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(clicked -> {
            // The cleaned string is the one that is validated, saved and shown in the summary.
            String value = StorageFolder.cleanName(field.getText().toString());
            if (!StorageFolder.allowedName(value)) {
                String message = L10n.t("That name won't work. Try letters and numbers.");
                form.refuse(field, message);
                Utils.showToastLong(message);
                return;
            }
            // One-element holder lets the write lambda hand the old value to the result lambda,
            // since lambdas capture only effectively final locals.
            String[] previous = new String[1];
            TelbeRoPreferenceFragment.save(dialog, () -> {
                StringSetting setting = Settings.STORAGE_FOLDER_NAME;
                // Read before writing so the restart note and the listener get the value being
                // replaced.
                previous[0] = setting.savedValue();
                if (!setting.saveCommitted(value)) return false;
                // Reached only after a committed write, so a failed save never marks a restart as
                // pending.
                AbstractPreferenceFragment.noteRestartPending(Collections.singletonMap(setting, previous[0]));
                return true;
            }, saved -> {
                // The dialog stays open with the typed text so the user can retry.
                if (!saved) {
                    String message = L10n.t("Couldn't save the folder. Try again in a moment.");
                    form.refuse(field, message);
                    Utils.showToastLong(message);
                    return;
                }
                requested.setSummary(summary(value));
                dialog.dismiss();
                listener.saved(previous[0]);
            });
        });
        // Keyboard Done acts as Save while Save is enabled, and returning true consumes Done even
        // when it is not.
        field.setOnEditorActionListener((viewed, action, key) -> {
            if (action != EditorInfo.IME_ACTION_DONE) return false;
            if (dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled()) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            return true;
        });
        return dialog;
    }
}
