/*
 * Draws an integer as one StaticLayout per decimal digit and animates a change of value.
 * animateToValue rebuilds the digit list, reusing the layout of each digit that is unchanged at
 * the same index, and keeps the replaced layouts in previousLayouts. It then starts an
 * ObjectAnimator on PROGRESS_PROPERTY that drives animationProgress to 0 and invalidates the
 * owning CounterCell. getTotalWidth sums the widths of the current digits.
 */
package org.telegram.ui.Components;

import android.animation.ObjectAnimator;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Locale;

import org.telegram.ui.Cells.AnimatedFloatProperty;
import org.telegram.ui.Cells.CounterCell;

public final class AnimatedCounter {
    public ObjectAnimator animator;
    public float animationProgress = 0;

    /**
     * One StaticLayout per digit of currentValue, in left-to-right order.
     */
    public final ArrayList currentLayouts = new ArrayList();
    public int currentValue = 1;
    /**
     * Layouts of the value being replaced, indexed like its digits; entries whose digit was kept
     * are set to null, so only changed digits remain.
     */
    public final ArrayList previousLayouts = new ArrayList();
    public final TextPaint textPaint;
    public final CounterCell view;

    public static final AnimatedFloatProperty PROGRESS_PROPERTY = new AnimatedFloatProperty("progress", 3);

    public AnimatedCounter(CounterCell view, TextPaint textPaint) {
        this.textPaint = textPaint;
        this.view = view;
    }

    /**
     * Adds the first-line width of each digit layout and rounds up. For example, widths 7.2 and
     * 7.5 give 15, and an empty list gives 0.
     */
    public final int getTotalWidth() {
        float w = 0;
        for (int i = 0; i < currentLayouts.size(); ++i) {
            StaticLayout l = (StaticLayout) currentLayouts.get(i);
            w += l.getLineWidth(0);
        }
        return (int) Math.ceil(w);
    }

    public final void animateToValue(int value, boolean animated) {
        // Returns early only when the value is the same and layouts already exist, so the first
        // call still lays out the initial value of 1.
        if (currentValue == value && !currentLayouts.isEmpty()) {
            return;
        }
        // A running animation is cancelled so that a quick second change starts from progress 0
        // and does not overlap the first.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        previousLayouts.clear();
        previousLayouts.addAll(currentLayouts);
        currentLayouts.clear();

        // Locale.US gives plain ASCII digits, so the two strings can be compared one character at
        // a time.
        String oldStr = String.format(Locale.US, "%d", currentValue);
        String newStr = String.format(Locale.US, "%d", value);
        // The direction picks the animation's start value: an increase starts at -1 and a decrease
        // starts at 1.
        boolean isNext = value > currentValue;
        currentValue = value;
        animationProgress = 0;
        // Digits that did not change reuse their old layout; only changed digits are animated.
        for (int i = 0; i < newStr.length(); ++i) {
            String newDigit = newStr.substring(i, i + 1);
            // Digits are matched by index from the left. So 120→125 reuses "1" and "2", while
            // 19→20 reuses nothing; there is no old digit when no layouts existed or the new
            // number is longer.
            String oldDigit = previousLayouts.isEmpty() || i >= oldStr.length() ? null : oldStr.substring(i, i + 1);
            if (oldDigit != null && oldDigit.equals(newDigit)) {
                currentLayouts.add(previousLayouts.get(i));
                previousLayouts.set(i, null);
            } else {
                currentLayouts.add(new StaticLayout(newDigit, textPaint, (int) Math.ceil(textPaint.measureText(newDigit)), Layout.Alignment.ALIGN_NORMAL, 1, 0, false));
            }
        }

        // An animation runs only when it was requested and an earlier layout list existed; on the
        // first call, progress simply stays at 0.
        if (animated && !previousLayouts.isEmpty()) {
            animator = ObjectAnimator.ofFloat(this, PROGRESS_PROPERTY, isNext ? -1 : 1, 0);
            animator.setDuration(150);
            animator.addListener(new CounterAnimatorListener(this, 0));
            animator.start();
        }
        view.invalidate();
    }
}
