/*
 * Shows a dialog that takes a bot token, hands it to a caller-supplied Sender, and reacts to the
 * outcome through an Answer callback. The token field sits in an EditorForm that also holds a
 * hidden status line. The Sign in button's click handler is installed after show(), so a click
 * does not close the dialog. A refusal returned straight from send appears beneath the field. An
 * accepted hand-off disables the button and shows a waiting line until signedIn or refused is
 * called.
 */
package app.telbero.extension.telegram.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Utils;

public final class BotTokenPrompt {
    private BotTokenPrompt() {
    }

    public static AlertDialog ask(Activity activity, Sender sender) {
        EditText token = new EditText(TelbeRoPreferenceFragment.themed(activity));
        token.setId(android.R.id.edit);
        token.setSingleLine(true);
        // The visible-password variation with no suggestions keeps the keyboard from offering word
        // completions on the token while still showing its characters.
        token.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        token.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING
                | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // With saving disabled the typed token is not written into the view's saved instance
        // state.
        token.setSaveEnabled(false);
        token.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        token.setHint(L10n.t("Bot token"));

        EditorForm form = new EditorForm(token.getContext(), L10n.t(
                "Paste the token @BotFather gave your bot. It goes only to Telegram, which keeps it with "
                        + "the account like any sign-in."));
        // The caption reuses the hint text, so the label above the field and the placeholder
        // inside it always match.
        form.add(token, token.getHint().toString());
        TextView waiting = form.answer();

        // Both buttons get null listeners here; the positive one is given its own handler below.
        AlertDialog dialog = new AlertDialog.Builder(TelbeRoPreferenceFragment.themed(activity))
                .setTitle(L10n.t("Sign in with a bot token"))
                .setView(form)
                .setPositiveButton(L10n.t("Sign in"), null)
                .setNegativeButton(L10n.t("Cancel"), null)
                .show();
        ScreenColors.dialog(dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // getButton only returns a button once the dialog has been shown, which is why this lookup
        // comes after show().
        Button signIn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Answer answer = new Answer() {
            @Override
            public void signedIn() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void refused(String reason) {
                // The button and waiting line are reset before the showing check, so they recover
                // even if the dialog was already dismissed.
                signIn.setEnabled(true);
                waiting.setVisibility(View.GONE);
                if (!dialog.isShowing()) {
                    return;
                }
                form.refuse(token, reason);
                Utils.showToastLong(reason);
            }
        };
        // Setting the listener on the button itself replaces the dialog's default handler, so a
        // refused token leaves the dialog open.
        signIn.setOnClickListener(view -> {
            String reason = sender.send(token.getText().toString(), answer);
            if (reason != null) {
                form.refuse(token, reason);
                Utils.showToastLong(reason);
                return;
            }
            // Disabling the button blocks a second submission while Telegram answers; refused
            // re-enables it.
            signIn.setEnabled(false);
            waiting.setText(L10n.t("Waiting for Telegram."));
            waiting.setVisibility(View.VISIBLE);
        });
        token.setOnEditorActionListener((field, action, event) -> {
            if (action != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            // Done goes through the same click path, but only while the button is enabled; the
            // action is consumed either way.
            if (signIn.isEnabled()) {
                signIn.performClick();
            }
            return true;
        });
        return dialog;
    }

    /** Returns a reason the token can't be sent, or null once it has been handed on. */
    public interface Sender {
        String send(String token, Answer answer);
    }

    /** The outcome of a submission arrives here. */
    public interface Answer {
        /** Telegram accepted the token and signed in; the dialog closes. */
        void signedIn();

        /** The submission was refused; the reason is shown beneath the field. */
        void refused(String reason);
    }
}
