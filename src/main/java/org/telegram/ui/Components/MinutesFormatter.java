/*
 * Value picker that shows each number as a localized plural of minutes, using the "Minutes" key in
 * LocaleController.formatPluralString.
 */
package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.ResourcesProvider;

public final class MinutesFormatter extends ValuePickerView {
    public MinutesFormatter(Context context, ResourcesProvider resourcesProvider) {
        super(context, resourcesProvider);
    }

    @Override
    public CharSequence formatValue(int value) {
        return LocaleController.formatPluralString(value, "Minutes");
    }
}
