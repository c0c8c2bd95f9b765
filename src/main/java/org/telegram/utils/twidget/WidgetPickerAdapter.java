/*
 * Implements several callback interfaces in one class. The int type given at construction chooses
 * how format and release behave.
 */
package org.telegram.utils.twidget;

import android.media.AudioRecordingConfiguration;

import com.google.firebase.pnv.internal.FirebasePhoneNumberVerificationRegistrar;

import org.telegram.ui.ActionBar.ActionCallback;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.Components.ValueFormatter;

public final class WidgetPickerAdapter implements p2.m_2, t9.c_2, ActionCallback, ValueFormatter {
    public final int type;

    public WidgetPickerAdapter(int i) {
        this.type = i;
    }

    /**
     * This is a plain cast and throws ClassCastException for any other object type.
     */
    public static AudioRecordingConfiguration toRecordingConfiguration(Object obj) {
        return (AudioRecordingConfiguration) obj;
    }

    private final void bindWidget(ActionBarLayout actionBarLayout, int i) {
    }

    @Override
    public final String format(int i) {
        // Type 26 prints the raw number. Every other type prints i*5 padded to two digits, so 1
        // gives 05, 3 gives 15 and 25 gives 125.
        switch (this.type) {
            case 26:
                return String.valueOf(i);
            default:
                return String.format("%02d", i * 5);
        }
    }

    @Override
    public final void release(ActionBarLayout actionBarLayout, int i) {
        // Type 25 leaves the layout open. Every other type dismisses it.
        switch (this.type) {
            case 25:
                return;
            case 28:
                actionBarLayout.dismiss();
                return;
            default:
                actionBarLayout.dismiss();
                return;
        }
    }

    @Override
    public final Object q1(la.t_2 container) {
        return FirebasePhoneNumberVerificationRegistrar.a(container);
    }

    @Override
    public final void release() {
    }
}
