// Stand-in for the host app's NumberPickerView: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.Components.ValueFormatter;

public class NumberPickerView {
    /** The picker's formatter; the picker asks ValueFormatter's format(int), which is formatItem. */
    public interface Formatter extends ValueFormatter {
        String formatItem(int value);

        Object formatPair(Number key, Object value);

        @Override
        default String format(int value) {
            return formatItem(value);
        }
    }
}
