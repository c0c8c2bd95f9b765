/*
 * Checks the static helpers of CellUtils under Robolectric, so that Bundle, GradientDrawable and
 * RecyclerView behave as they do on Android. Each test calls the helpers directly with fixed
 * inputs and compares the results with hand-traced numbers. The tests share only the static
 * AndroidUtilities.density, which one test changes and then restores.
 */
package org.telegram.ui.Cells;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.AndroidUtilities;

@RunWith(RobolectricTestRunner.class)
public class CellUtilsTest {

    @Test
    public void buildsTheDialogPickerArguments() {
        // Arguments go in as the int value, the boolean key, the int key and then the boolean
        // value, as the getters below show.
        Bundle args = CellUtils.createArgsBundle(3, "onlySelect", "dialogsType", true);
        assertTrue(args.getBoolean("onlySelect"));
        assertEquals(3, args.getInt("dialogsType"));
        // The same key for both: the int replaces the boolean.
        Bundle same = CellUtils.createArgsBundle(7, "k", "k", true);
        // getBoolean falls back to false because the one value kept under k is now an int.
        assertFalse(same.getBoolean("k"));
        assertEquals(7, same.getInt("k"));
    }

    @Test
    public void namesKnownCodesAndSpellsNullForOthers() {
        assertEquals("AUDIO_REMOVED", CellUtils.trimReasonName(2));
        // An unknown code gives the four-letter text null, not a null reference, for both the
        // trim-reason and the recorder-state lookups.
        assertEquals("null", CellUtils.trimReasonName(0));
        assertEquals("RELEASED", CellUtils.recorderStateName(10));
        assertEquals("null", CellUtils.recorderStateName(11));
        assertEquals("PENDING", CellUtils.paymentStatusName(3));
        // The payment-status lookup differs: an unknown code throws NullPointerException instead.
        assertThrows(NullPointerException.class, () -> CellUtils.paymentStatusName(5));
    }

    @Test
    public void drawableSizesAreDividedWithTruncation() {
        GradientDrawable d = new GradientDrawable();
        d.setSize(31, 25);
        // The drawable's intrinsic size is 31 by 25 and the division is integer: 25 / 2 = 12, and
        // 12 + 3 = 15; 100 - 12 = 88; 100 - 31 / 2 = 100 - 15 = 85; 15 + 3 = 18.
        assertEquals(15, CellUtils.heightWithPadding(2, 3, d));
        assertEquals(88, CellUtils.subtractScaledHeight(2, 100, d));
        assertEquals(85, CellUtils.subtractScaledWidth(2, 100, d));
        assertEquals(18, CellUtils.scaledWidthPlus(2, 3, d));
        // A zero divisor throws ArithmeticException, so callers must pass a nonzero first
        // argument.
        assertThrows(ArithmeticException.class, () -> CellUtils.heightWithPadding(0, 3, d));
    }

    @Test
    public void floatRulesCapAndFloor() {
        assertEquals(1f, CellUtils.clampedProgress(3, 4, 0.5f, 1), 0f);
        // When the second argument is 0, a first argument of 0 gives NaN, which the cap does not
        // catch, while a first argument of 1 is capped to 1.
        assertTrue(Float.isNaN(CellUtils.clampedProgress(0, 0, 0, 1)));
        assertEquals(1f, CellUtils.clampedProgress(1, 0, 0, 1), 0f);
        assertEquals(8f, CellUtils.computeMinBound(6, 2, 10, 8), 0f);
        assertEquals(4f, CellUtils.subtractProduct(1, 2, 3, 10), 0f);
        // density is static and shared by every test in the process, so the finally block puts it
        // back to 1 even when the assertion fails.
        AndroidUtilities.density = 2f;
        try {
            assertEquals(13f, CellUtils.scaledOffset(3, 2, 1), 0f);
        } finally {
            AndroidUtilities.density = 1f;
        }
    }

    @Test
    public void listHelpersWorkFromTheEnd() {
        ArrayList<String> list = new ArrayList<>(Arrays.asList("a", "b", "c"));
        // An offset of 1 counts from the end, so the call removes and returns the last element.
        assertEquals("c", CellUtils.removeFromEnd(1, list));
        assertEquals(Arrays.asList("a", "b"), list);
        StringBuilder sb = new StringBuilder("x");
        // The builder passed in is appended to and also returned as text, so the caller's builder
        // changes.
        assertEquals("xabc", CellUtils.appendAllToString("a", "b", "c", sb));
        assertEquals("xabc", sb.toString());
        assertThrows(NullPointerException.class, () -> CellUtils.fileExists(null));
        assertFalse(CellUtils.hasMatchingMediaType(null));
    }

    @Test
    public void topGapIsPaddingAboveTheFirstChildAndNeverNegative() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context) {
            @Override
            public boolean canScrollVertically(int direction) {
                return true;
            }
        };
        assertEquals(0f, CellUtils.measureTopGap(list), 0f);
        list.layoutManager = new u4.m0();
        assertEquals(Float.POSITIVE_INFINITY, CellUtils.measureTopGap(list), 0f);
        View child = new View(context);
        u4.n0_2 lp = new u4.n0_2(10, 10);
        lp.topMargin = 4;
        child.setLayoutParams(lp);
        child.layout(0, 10, 10, 20);
        list.layoutManager.children.add(child);
        list.setPadding(0, 16, 0, 0);
        // The gap is the top padding minus the child's top less its top margin: 16 - (10 - 4) =
        // 10. With padding 2 the same sum gives -4, which is floored to 0.
        assertEquals(10f, CellUtils.measureTopGap(list), 0f);
        list.setPadding(0, 2, 0, 0);
        assertEquals(0f, CellUtils.measureTopGap(list), 0f);
    }
}
