package app.telbero.extension.shared.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.L10n;

/**
 * A plain dialog with a title, a message, an optional field and up to three buttons, built but
 * not yet shown.
 */
public final class CustomDialog {

    private CustomDialog() {
    }

    /**
     * The dialog and the layout holding its message and field.
     *
     * @param okText            the positive button's label; "OK" when null.
     * @param onOk              runs on the positive button; the dialog then closes.
     * @param onCancel          when not null, a Cancel button runs it and closes the dialog.
     * @param neutralText       when not null, the label of a third button running onNeutral.
     * @param dismissOnNeutral  whether the third button also closes the dialog.
     */
    public static Pair<Dialog, LinearLayout> create(Context context, CharSequence title,
                                                    CharSequence message,
                                                    @Nullable EditText input,
                                                    @Nullable String okText,
                                                    @Nullable Runnable onOk,
                                                    @Nullable Runnable onCancel,
                                                    @Nullable String neutralText,
                                                    @Nullable Runnable onNeutral,
                                                    boolean dismissOnNeutral) {
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics()));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad / 2, pad, 0);
        if (message != null) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            layout.addView(text);
        }
        if (input != null) {
            layout.addView(input, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(okText != null ? okText : L10n.t("OK"), (dialog, which) -> {
                    if (onOk != null) onOk.run();
                });
        if (onCancel != null) {
            builder.setNegativeButton(L10n.t("Cancel"), (dialog, which) -> onCancel.run());
            builder.setOnCancelListener(dialog -> onCancel.run());
        }
        if (neutralText != null) {
            builder.setNeutralButton(neutralText, (dialog, which) -> {
                if (onNeutral != null) onNeutral.run();
            });
        }
        AlertDialog dialog = builder.create();
        if (neutralText != null && !dismissOnNeutral) {
            // The builder's buttons always close the dialog, so the third one is rewired once
            // the dialog shows to run its action and stay open.
            dialog.setOnShowListener(shown -> {
                Button neutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                if (neutral != null) neutral.setOnClickListener(view -> {
                    if (onNeutral != null) onNeutral.run();
                });
            });
        }
        return new Pair<>(dialog, layout);
    }
}
