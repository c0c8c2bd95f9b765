/*
 * Builds a dialog for editing the short text shown after the app name at the top of the chat list.
 * Save cleans the input, rejects it if it is not allowed, commits it and records a pending restart
 * with the replaced value. Only after a committed write does it refresh the preference summary,
 * dismiss the dialog and give the caller the old value through Saved. A refusal or a failed write
 * keeps the dialog open, marks the field and shows a toast.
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
import app.telbero.extension.telegram.misc.TitleEmoji;

import java.util.Collections;

final class TitleEmojiEditor {
    static final String KEY = "action_title_emoji";

    private TitleEmojiEditor() {}

    /**
     * Invoked after a committed save with the value stored before it.
     */
    public interface Saved {
        void saved(String previous);
    }

    /**
     * Empty or null gives a prompt to add something; any other value is isolated and placed into a
     * sentence describing where it appears.
     */
    public static String summary(String value) {
        if (value == null || value.isEmpty()) return L10n.t("Add an emoji or a few letters after Telegram's name at the top of the chat list. It stays on this phone, and your Premium emoji status is left alone.");
        return L10n.f("%1$s shows after Telegram's name at the top of the chat list, on this phone only. Tap to change it.", L10n.isolate(value));
    }

    /**
     * Used where a short label is needed: empty or null reads as "none", otherwise the value is
     * isolated.
     */
    public static String shown(String value) {
        return value == null || value.isEmpty() ? L10n.t("none") : L10n.isolate(value);
    }

    public static AlertDialog open(Activity activity, Preference requested, Saved listener) {
        EditText field = new EditText(TelbeRoPreferenceFragment.themed(activity));
        field.setId(android.R.id.edit);
        field.setSingleLine(true);
        field.setInputType(0x00000001);
        field.setHint(L10n.t("Emoji or a few letters"));
        // Starts from the saved value so the user edits what is stored now.
        field.setText(Settings.TITLE_EMOJI.savedValue());
        field.setImeOptions(0x10000006);
        EditorForm form = new EditorForm(field.getContext(), L10n.t("Shown after Telegram's name at the top of the chat list. It stays on this phone, so nothing goes to Telegram and your Premium emoji status is left alone. Leave it empty to show nothing, and restart Telegram to see a change."));
        form.add(field, field.getHint().toString());
        // The positive button is wired after show() instead of through the builder, which would
        // close the dialog on every click, including a rejected one.
        AlertDialog dialog = new android.app.AlertDialog.Builder(TelbeRoPreferenceFragment.themed(activity))
                .setTitle(L10n.t("Emoji next to the chat list title"))
                .setView(form)
                .setPositiveButton(L10n.t("Save"), null)
                .setNegativeButton(L10n.t("Cancel"), null)
                .show();
        ScreenColors.dialog(dialog);
        if (dialog.getWindow() != null) dialog.getWindow().setSoftInputMode(16);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(clicked -> {
            // Cleaning happens before the check, so validation, storage and summary all use the
            // same string.
            String value = TitleEmoji.clean(field.getText().toString());
            // The refusal message speaks of length as the reason a value is not allowed.
            if (!TitleEmoji.allowed(value)) {
                String message = L10n.t("That's too long. Try an emoji or two, or a short word.");
                form.refuse(field, message);
                Utils.showToastLong(message);
                return;
            }
            // Holder for the old value, filled by the write lambda and read by the result lambda.
            String[] previous = new String[1];
            TelbeRoPreferenceFragment.save(dialog, () -> {
                StringSetting setting = Settings.TITLE_EMOJI;
                // Captured before the write so both the restart note and the listener see the
                // value being replaced.
                previous[0] = setting.savedValue();
                if (!setting.saveCommitted(value)) return false;
                // Maps this setting to its old value; skipped whenever the commit returns false.
                AbstractPreferenceFragment.noteRestartPending(Collections.singletonMap(setting, previous[0]));
                return true;
            }, saved -> {
                // A failed write leaves the dialog and its text in place so Save can be tried
                // again.
                if (!saved) {
                    String message = L10n.t("Couldn't save the emoji. Try again in a moment.");
                    form.refuse(field, message);
                    Utils.showToastLong(message);
                    return;
                }
                // An empty cleaned value sets the prompt summary rather than a blank one.
                requested.setSummary(summary(value));
                dialog.dismiss();
                // Runs after dismissal, with the old value captured inside the write.
                listener.saved(previous[0]);
            });
        });
        // Done on the keyboard presses Save only while Save is enabled; it is consumed either way.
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
