/*
 * Android TextWatcher that notifies its owner after each edit by calling onTextUpdated. The
 * before-change and on-change callbacks route by mode to private helpers whose bodies are empty,
 * so only afterTextChanged has an effect.
 */
package org.telegram.ui.Components;

import android.text.Editable;
import android.text.TextWatcher;

public final class EditTextWatcher implements TextWatcher {
    public final int mode;

    public final TextOwner owner;

    public EditTextWatcher(final TextOwner owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int a, final int b, final int c) {
        // Both branches reach an empty helper, so mode 0 and any other mode behave the same here.
        switch (mode) {
            case 0:
                noBeforeChange(a, b, c, s);
                break;
            default:
                noBeforeChangeDefault(a, b, c, s);
                break;
        }
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int a, final int b, final int c) {
        switch (mode) {
            case 0:
                noTextChange(a, b, c, s);
                break;
            default:
                noTextChangeDefault(a, b, c, s);
                break;
        }
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        // Every mode calls onTextUpdated once per edit, after the Editable already holds the new
        // text, so the owner can read the updated content.
        switch (mode) {
            case 0:
                owner.onTextUpdated();
                break;
            default:
                owner.onTextUpdated();
                break;
        }
    }

    /**
     * The helpers take the callback's arguments reordered from (s, start, before, count) to put s
     * last.
     */
    private final void noBeforeChange(final int start, final int before, final int count, final CharSequence s) {

    }

    private final void noBeforeChangeDefault(final int start, final int before, final int count, final CharSequence s) {

    }

    private final void noTextChange(final int start, final int before, final int count, final CharSequence s) {

    }

    private final void noTextChangeDefault(final int start, final int before, final int count, final CharSequence s) {

    }
}
