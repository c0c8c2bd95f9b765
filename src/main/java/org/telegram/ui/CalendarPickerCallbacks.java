/*
 * Serves many callback interfaces from one class, with the behaviour of every method picked by the
 * mode fixed at construction. formatItem turns a picker index into a label: a day offset from
 * today, a two-digit number, a short month name or a plural count. get and setAnimatedValue read
 * and write one of four progress fields on an AnimatedProgressView, and the setter then asks the
 * parent to redraw. The other callbacks dismiss a layout, log an exception or invalidate a view.
 */
package org.telegram.ui;

import android.graphics.RectF;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import org.telegram.messenger.ErrorHandler;
import org.telegram.messenger.ExceptionListener;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.ActionCallback;
import org.telegram.ui.Components.FloatPropertyAccessor;
import org.telegram.ui.Components.InvalidationListener;
import org.telegram.ui.Components.MenuPopupHelper;
import org.telegram.ui.Components.SpanCallback;
import org.telegram.ui.Components.SpanItem;
import org.telegram.ui.Components.SpanListener;
import org.telegram.ui.Components.ValueFormatter;

public final class CalendarPickerCallbacks implements NumberPickerView.Formatter, FloatPropertyAccessor, ActionCallback, ErrorHandler, ValueFormatter, InvalidationListener, ExceptionListener, SpanCallback, SpanListener {

    /**
     * Chooses the branch in every switch below; it is final, so an instance keeps one behaviour
     * for its whole life.
     */
    public final int mode;

    
    public CalendarPickerCallbacks(int i){
        this.mode = i;
    }

    @Override
    public String formatItem(int i) {
        switch (mode) {
            case 16:
            case 17:
            // In these modes the index is a day offset counted from the current date.
            case 25: {
                final String ret;
                // Offset 0 gets a fixed localized string instead of a formatted date.
                if (i == 0) {
                    ret = LocaleController.getString(2131748530, null);
                } else {
                    // Mode 16 always adds the weekday, mode 17 only for offsets 1 to 6, and mode
                    // 25 never does.
                    boolean withWeekday = mode == 16 || (mode == 17 && i < 7);
                    // The year is read before the offset is added, so a jump into the next year
                    // can be seen: offset 10 from December 28 lands in January and uses the
                    // day-month-year format.
                    Calendar calendar = Calendar.getInstance();
                    int currentYear = calendar.get(Calendar.YEAR);
                    calendar.add(Calendar.DAY_OF_YEAR, i);
                    long time = calendar.getTimeInMillis();
                    if (currentYear == calendar.get(Calendar.YEAR)) {
                        ret = withWeekday ? LocaleController.getInstance().getWeekdayFormat().format(time) + ", " + LocaleController.getInstance().getDayMonthFormat().format(time) : LocaleController.getInstance().getDayMonthFormat().format(time);
                    } else {
                        ret = LocaleController.getInstance().getDayMonthYearFormat().format(time);
                    }
                }
                return ret;
            }
            case 18:
            case 19:
            case 20:
            case 21:
            case 23:
            case 24:
            case 26:
            case 27:
                // Pads to two digits in the default locale, so 5 becomes "05" and 12 stays "12";
                // values of 100 or more keep all their digits.
                return String.format("%02d", i);

            case 22: {
                Calendar calendar = Calendar.getInstance();
                // Setting the day to 1 before the month keeps a date such as the 31st from rolling
                // into the following month when a shorter month is set; i is Calendar's zero-based
                // month index.
                calendar.set(Calendar.DATE, 1);
                calendar.set(Calendar.MONTH, i);
                return calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
            }
            default:
                // The count is shifted by one, so index 0 is shown as 1.
                return LocaleController.formatPluralString(i + 1, "Times");
            }
    }

    @Override
    public Object formatPair(Number number, Object o) {
        // Both arguments must be Integers or the casts throw; key 0 gets the "Stars" plural with
        // ',' passed as separator, and any other key gets the bare decimal value.
        Integer value = (Integer) o;
        if (((Integer) number) == 0) {
            return LocaleController.formatPluralSeparated(',', "Stars", value);
        }

        return ""+value;
    }

    @Override
    public void dismissPicker(ActionBarLayout owner, int resId) {
        // Every mode ends in owner.dismiss().
        switch (mode) {
            case 2: {
                owner.dismiss();
                break;
            }
            case 14: {
                owner.dismiss();
                break;
            }
            default:
                owner.dismiss();
        }
    }

    @Override
    public void onSpanEvent(SpanItem drawable, int i) {
        Pattern pattern = MenuPopupHelper.linkPattern;
    }

    @Override
    public void logError(Exception e) {
        // Every mode logs the exception through FileLog.error.
        switch (mode) {
            case 12: {
                FileLog.error(e);
                break;
            }
            default:
                FileLog.error(e);
        }
    }

    @Override
    public float get(Object object) {
        // Modes 4, 6 and 8 read enterProgress, exitProgress and expandProgress; any other mode
        // reads fadeProgress, and an object that is not an AnimatedProgressView makes the cast
        // throw.
        switch (mode) {
            case 4:
                return ((AnimatedProgressView)object).enterProgress;
            case 6:
                return ((AnimatedProgressView)object).exitProgress;
            case 8:
                return ((AnimatedProgressView)object).expandProgress;
            default:
                return ((AnimatedProgressView)object).fadeProgress;
        }
    }

    @Override
    public void invalidateView(RectF rectF, View view) {
        // The whole view is invalidated; the rectangle does not limit the redraw.
        view.invalidate();
    }

    @Override
    public void setAnimatedValue(Object object, float f) {
        switch (mode) {
            // Modes 5, 7 and 9 write enterProgress, exitProgress and expandProgress; any other
            // mode writes fadeProgress.
            case 5: {
                AnimatedProgressView view = (AnimatedProgressView)object;
                view.enterProgress = f;
                // Only the parent is asked to redraw, and only when there is one; a detached view
                // just stores the new value.
                if (view.getParent() != null) {
                    ((View)view.getParent()).invalidate();
                }
                break;
            }
            case 7: {
                AnimatedProgressView view = (AnimatedProgressView)object;
                view.exitProgress = f;
                if (view.getParent() != null) {
                    ((View)view.getParent()).invalidate();
                }
                break;
            }
            case 9: {
                AnimatedProgressView view = (AnimatedProgressView)object;
                view.expandProgress = f;
                if (view.getParent() != null) {
                    ((View)view.getParent()).invalidate();
                }
                break;
            }
            default: {

                AnimatedProgressView view = (AnimatedProgressView)object;
                view.fadeProgress = f;
                if (view.getParent() != null) {
                    ((View)view.getParent()).invalidate();
                }
            }
        }
    }

}
