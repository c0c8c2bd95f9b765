/*
 * Checks SectionsDecoration, which gives section items side and end padding and merges the
 * vertical spans of touching items into intervals when drawing. It also blends the background
 * color toward the list's section color. All three tests share one ScrollRecyclerView, laid out at
 * 500 by 1000, whose adapter reports three items.
 */
package org.telegram.ui.Components;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SectionsDecorationTest {

    private final ScrollRecyclerView list = new ScrollRecyclerView(RuntimeEnvironment.getApplication());

    /** Three children at the given vertical spans, in a 500 by 1000 list with 3 items. */
    private View[] layOut(int... spans) {
        list.adapter = new u4.f0_2() {
            @Override
            public int b() {
                return 3;
            }
        };
        list.layout(0, 0, 500, 1000);
        View[] children = new View[spans.length / 2];
        for (int i = 0; i < children.length; i++) {
            children[i] = new View(RuntimeEnvironment.getApplication());
            list.addView(children[i]);
            children[i].layout(0, spans[2 * i], 500, spans[2 * i + 1]);
        }
        return children;
    }

    private SectionsDecoration decoration(boolean topPadded, boolean inSections) {
        // The 16 is the padding seen in the offsets below. The two booleans choose top padding at
        // the start of the list and whether any item counts as inside a section.
        return new SectionsDecoration(list, v -> inSections, t -> true, 16, 0f, null, topPadded, false, DrawMode.FILL_BACKGROUND);
    }

    private Rect offsets(SectionsDecoration decoration, View child, int position) {
        // A holder carrying the position is mapped to the child in childHolders before the offsets
        // are requested.
        u4.b1_2 holder = new u4.b1_2(child);
        holder.position = position;
        list.childHolders.put(child, holder);
        Rect out = new Rect();
        decoration.e(out, child, list, null);
        return out;
    }

    @Test
    public void sectionItemsArePaddedAtTheSidesAndTheListEnds() {
        View[] children = layOut(0, 100, 100, 200, 200, 300);
        // Position 0 of 3 gets the full 16 on top when top padding is on, and 4 when it is off.
        // Position 2, the last, gets 16 at the bottom. A middle position or -1 gets only the
        // sides, and an item outside sections gets nothing.
        assertEquals(new Rect(16, 16, 16, 0), offsets(decoration(true, true), children[0], 0));
        assertEquals(new Rect(16, 4, 16, 0), offsets(decoration(false, true), children[0], 0));
        assertEquals(new Rect(16, 0, 16, 0), offsets(decoration(true, true), children[1], 1));
        assertEquals(new Rect(16, 0, 16, 16), offsets(decoration(true, true), children[2], 2));
        assertEquals(new Rect(16, 0, 16, 0), offsets(decoration(true, true), children[0], -1));
        assertEquals(new Rect(), offsets(decoration(true, false), children[0], 0));
    }

    @Test
    public void touchingItemsMergeIntoOneSectionAndExcludedOnesDrop() {
        // Children are added out of screen order, 100-200 before 0-100, yet the intervals come out
        // sorted by their place on screen.
        layOut(100, 200, 0, 100, 300, 400);
        SectionsDecoration decoration = decoration(true, true);
        Canvas canvas = new Canvas(Bitmap.createBitmap(500, 1000, Bitmap.Config.ARGB_8888));
        decoration.drawSections(canvas, 0f);
        assertEquals(4, decoration.rectCount);
        // 0-100 and 100-200 touch and merge into 0-200, while 300-400 stays separate. rectCount
        // counts floats, two per section.
        assertArrayEquals(new float[] {0, 200, 300, 400}, Arrays.copyOf(decoration.intervals, 4), 0f);

        list.excludedFromSections.add(2);
        decoration.drawSections(canvas, 0f);
        // Excluding 2 removes the 300-400 span and leaves one section.
        assertArrayEquals(new float[] {0, 200}, Arrays.copyOf(decoration.intervals, decoration.rectCount), 0f);
    }

    @Test
    public void theBlendedColorRunsFromBackgroundToOpaqueSectionColor() {
        list.sectionColor = Color.GREEN;
        SectionsDecoration decoration = decoration(true, true);
        decoration.backgroundPaint.setColor(Color.BLUE);
        assertEquals(Color.BLUE, decoration.getBlendedColor(0f));
        assertEquals(Color.GREEN, decoration.getBlendedColor(1f));
        // Factors outside 0 to 1 are clamped, so 3 gives the section color and -1 gives the
        // background.
        assertEquals(Color.GREEN, decoration.getBlendedColor(3f));
        assertEquals(Color.BLUE, decoration.getBlendedColor(-1f));
    }
}
