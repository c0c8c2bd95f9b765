/*
 * Checks CalendarPickerCallbacks, one class whose int mode picks its role: a padded number
 * formatter, a month and pair formatter, or a get and set property on AnimatedProgressView.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.ui.Components.ValueFormatter;

@RunWith(RobolectricTestRunner.class)
public class CalendarPickerCallbacksTest {

    @Test
    public void pickerFormatsPaddedNumbers() {
        ValueFormatter formatter = new CalendarPickerCallbacks(18);
        // Mode 18 pads single digits to two places, giving "05", and leaves 12 as it is.
        assertEquals("05", formatter.format(5));
        assertEquals("12", formatter.format(12));
    }

    @Test
    public void monthModeKeepsShortMonthsFromRollingOver() {
        // Index 1 is February whatever today's day of the month is.
        assertEquals("Feb", new CalendarPickerCallbacks(22).formatItem(1));
        // Mode 0 formats the pair (1, 7) as its second value alone.
        assertEquals("7", new CalendarPickerCallbacks(0).formatPair(1, 7));
    }

    @Test
    public void animatedValueModesPickTheirField() {
        AnimatedProgressView view = new AnimatedProgressView(RuntimeEnvironment.getApplication());
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(view);
        // Each setter mode writes its own field, and a matching getter mode reads it back: 5 with
        // 4, 9 with 8, 3 with 1. Mode 6 reads a field nothing set, so it stays 0.
        new CalendarPickerCallbacks(5).setAnimatedValue(view, 0.5f);
        new CalendarPickerCallbacks(9).setAnimatedValue(view, 0.25f);
        new CalendarPickerCallbacks(3).setAnimatedValue(view, 0.75f);
        assertEquals(0.5f, new CalendarPickerCallbacks(4).get(view), 0f);
        assertEquals(0.25f, new CalendarPickerCallbacks(8).get(view), 0f);
        assertEquals(0f, new CalendarPickerCallbacks(6).get(view), 0f);
        assertEquals(0.75f, new CalendarPickerCallbacks(1).get(view), 0f);
    }
}
