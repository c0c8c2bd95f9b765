package app.telbero.extension.telegram.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The colours of the settings screen and its dialogs, and the few ways they are put on views.
 * The panel is dark enough for the shimmering page title to keep 7:1 contrast on it.
 */
public final class ScreenColors {

    /** The one palette the screen uses. */
    public static final ScreenColors DEFAULT = new ScreenColors(
            0xFF05080C, 0xFF111821, 0xFFF2F5F8, 0xFFAEB8C4, 0xFF6CC3F2, 0xFF2AABEE,
            0xFF26303B, 0xFF3A4654, 0xFFFF8A80);

    /** The page and window background. */
    public final int background;
    /** Cards, fields and dialogs laid on the background. */
    public final int card;
    /** Titles and typed text. */
    public final int title;
    /** Summaries, hints and captions. */
    public final int summary;
    /** Headings and text buttons. */
    public final int heading;
    /** Focus, ticks and the text cursor. */
    public final int accent;
    /** Dividers. */
    public final int outline;
    /** The border of a field at rest. */
    public final int fieldBorder;
    /** Refusals. */
    public final int error;

    private ScreenColors(int background, int card, int title, int summary, int heading, int accent,
                         int outline, int fieldBorder, int error) {
        this.background = background;
        this.card = card;
        this.title = title;
        this.summary = summary;
        this.heading = heading;
        this.accent = accent;
        this.outline = outline;
        this.fieldBorder = fieldBorder;
        this.error = error;
    }

    private static int dp(View view, float value) {
        return Math.round(value * view.getResources().getDisplayMetrics().density);
    }

    /**
     * The background of a pressable control: a rounded shape in {@code fill}, outlined when
     * {@code outlined}, with a ripple in the accent colour that also marks keyboard focus.
     */
    public Drawable control(View view, int fill, int radiusDp, boolean outlined) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fill);
        shape.setCornerRadius(dp(view, radiusDp));
        if (outlined) shape.setStroke(dp(view, 1), fieldBorder);
        GradientDrawable mask = new GradientDrawable();
        mask.setColor(0xFFFFFFFF);
        mask.setCornerRadius(dp(view, radiusDp));
        // The accent at a third of its strength, so the press shows without hiding the label.
        return new RippleDrawable(ColorStateList.valueOf(accent & 0x55FFFFFF), shape, mask);
    }

    /** Selection highlight, cursor and handles in the accent colour. */
    public void paintSelection(EditText field) {
        field.setHighlightColor(accent & 0x66FFFFFF);
        if (Build.VERSION.SDK_INT >= 29) {
            GradientDrawable cursor = new GradientDrawable();
            cursor.setColor(accent);
            cursor.setSize(dp(field, 2), 0);
            field.setTextCursorDrawable(cursor);
            tint(field.getTextSelectHandle());
            tint(field.getTextSelectHandleLeft());
            tint(field.getTextSelectHandleRight());
        }
    }

    private void tint(Drawable handle) {
        if (handle != null) handle.setTint(accent);
    }

    /**
     * A field's box, text and selection; the border turns to the error colour while the field
     * carries the {@link EditorForm#INVALID} tag.
     */
    public void paintField(EditText field) {
        boolean refused = EditorForm.INVALID.equals(field.getTag());
        GradientDrawable box = new GradientDrawable();
        box.setColor(card);
        box.setCornerRadius(dp(field, 12));
        box.setStroke(dp(field, refused ? 2 : 1), refused ? error : fieldBorder);
        field.setBackground(box);
        field.setPadding(dp(field, 12), dp(field, 10), dp(field, 12), dp(field, 10));
        field.setTextColor(title);
        field.setHintTextColor(summary);
        paintSelection(field);
    }

    /** Paints a shown dialog: a rounded card, light text and accent buttons. */
    public static void dialog(Dialog dialog) {
        if (dialog == null) return;
        ScreenColors colors = DEFAULT;
        Window window = dialog.getWindow();
        if (window != null) {
            View decor = window.getDecorView();
            GradientDrawable card = new GradientDrawable();
            card.setColor(colors.card);
            card.setCornerRadius(dp(decor, 20));
            // Inset like the platform's dialog frame, so the card keeps its margin from the edges.
            window.setBackgroundDrawable(new InsetDrawable(card, dp(decor, 16)));
            int titleId = decor.getResources().getIdentifier("alertTitle", "id", "android");
            View title = titleId == 0 ? null : decor.findViewById(titleId);
            if (title instanceof TextView) ((TextView) title).setTextColor(colors.title);
            View message = decor.findViewById(android.R.id.message);
            if (message instanceof TextView) ((TextView) message).setTextColor(colors.title);
        }
        if (dialog instanceof AlertDialog) {
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE,
                                       AlertDialog.BUTTON_NEUTRAL}) {
                Button button = ((AlertDialog) dialog).getButton(which);
                if (button != null) button.setTextColor(colors.heading);
            }
        }
    }
}
