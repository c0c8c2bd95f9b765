/*
 * Lays out a scrolling column holding a message, labelled input fields, an optional status line
 * and one error line, and tracks which field is refused. Captions, fields and the status line are
 * inserted before the trailing error line; refuse moves the error line under the refused field,
 * tags and repaints that field, and scrolls the reason into view after layout. Only one field is
 * refused at a time: invalid names it, the accessibility delegate reports it, and typing in it
 * clears the refusal. Typing in any field hides the status line.
 */
package app.telbero.extension.telegram.settings;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A scrolling form for editor dialogs: a message, labelled fields, and one error line placed
 * beneath whichever field was refused, tagged and announced to accessibility services.
 */
final class EditorForm extends ScrollView {
    static final String ERROR = "telbero_editor_error";
    static final String INVALID = "telbero_editor_invalid";
    static final String ANSWER = "telbero_editor_answer";

    final TextView error;
    private final LinearLayout fields;
    private TextView answer;
    /**
     * The currently refused field, or null; the listeners below compare it by identity with their
     * own field.
     */
    EditText invalid;

    public EditorForm(Context context, String message) {
        super(context);
        setFillViewport(false);
        setVerticalScrollBarEnabled(true);
        setScrollbarFadingEnabled(false);
        fields = new LinearLayout(context);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.setPaddingRelative(dp(20), dp(8), dp(20), dp(12));
        addView(fields, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView lead = new TextView(context);
        lead.setText(message);
        lead.setTextColor(ScreenColors.DEFAULT.summary);
        lead.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        lead.setLineSpacing(dp(2), 1);
        lead.setPadding(0, 0, 0, dp(16));
        fields.addView(lead);

        error = new TextView(context);
        error.setTag(ERROR);
        error.setTextColor(ScreenColors.DEFAULT.error);
        error.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        error.setPadding(0, dp(8), 0, 0);
        error.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
        error.setVisibility(GONE);
        // The error line is added last, so it starts as the final child and later inserts go in
        // front of it.
        fields.addView(error);
    }

    /** A labelled field, the label above and the error line already waiting beneath it. */
    public void add(EditText field, String label) {
        TextView caption = new TextView(getContext());
        caption.setText(label);
        caption.setTextColor(ScreenColors.DEFAULT.summary);
        caption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        caption.setLabelFor(field.getId());
        caption.setPadding(0, dp(8), 0, dp(6));
        // Before any refusal this is the error line's index, e.g. with only lead and error the
        // count is 2, so the caption goes in at 1, the field at 2, and error moves to 3.
        int line = fields.getChildCount() - 1;
        fields.addView(caption, line);
        fields.addView(field, line + 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        field.setAccessibilityDelegate(new AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // invalid is read each time the node is built, so the field reports itself
                // invalid, with the error text, only while it is the refused one.
                if (invalid == field) {
                    info.setContentInvalid(true);
                    info.setError(error.getText());
                }
            }
        });
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Any edit in any field hides the status line, not just edits in the refused one.
                if (answer != null) {
                    answer.setVisibility(GONE);
                }
                if (invalid != field) {
                    return;
                }
                // Clearing the refusal undoes each step refuse took: tag, invalid, text,
                // visibility and colouring.
                field.setTag(null);
                invalid = null;
                error.setText("");
                error.setVisibility(GONE);
                ScreenColors.DEFAULT.paintField(field);
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });
    }

    /**
     * Marks a field as refused, shows the reason beneath it and, once the reason has been laid
     * out, scrolls it into sight.
     */
    public void refuse(EditText field, String reason) {
        // The previously refused field loses its tag and is repainted, so at most one field shows
        // as refused.
        if (invalid != null && invalid != field) {
            invalid.setTag(null);
            ScreenColors.DEFAULT.paintField(invalid);
        }
        invalid = field;
        // Removing the error line first makes indexOfChild reflect the list without it; e.g. lead,
        // caption, field, answer, error becomes lead, caption, field, error, answer.
        fields.removeView(error);
        fields.addView(error, fields.indexOfChild(field) + 1);
        error.setText(reason);
        error.setVisibility(VISIBLE);
        field.setTag(INVALID);
        field.requestFocus();
        ScreenColors.DEFAULT.paintField(field);

        // Scrolling waits for the next layout so the error line has its real size; the listener
        // removes itself, so it runs once per refusal.
        error.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                error.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                post(() -> {
                    // Skips scrolling if the refusal was cleared or moved to another field before
                    // the posted step ran.
                    if (invalid != field || error.getVisibility() != VISIBLE) {
                        return;
                    }
                    // The rectangle starts in the error line's own coordinates and is converted
                    // into the scroll view's before the scroll delta is computed.
                    Rect message = new Rect(0, 0, error.getWidth(), error.getHeight());
                    offsetDescendantRectToMyCoords(error, message);
                    smoothScrollBy(0, computeScrollDeltaToGetChildRectOnScreen(message));
                });
            }
        });
    }

    /** Adds a hidden status line above the error line and returns it; typing in a field hides it. */
    public TextView answer() {
        answer = new TextView(getContext());
        answer.setTag(ANSWER);
        answer.setTextColor(ScreenColors.DEFAULT.summary);
        answer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        answer.setPadding(0, dp(8), 0, 0);
        answer.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
        answer.setVisibility(GONE);
        // Inserting at count minus one places the status line just before the trailing error line.
        fields.addView(answer, fields.getChildCount() - 1);
        return answer;
    }

    private int dp(int value) {
        // Converts density-independent pixels to pixels, e.g. at density 2.5, dp(20) rounds to 50.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
