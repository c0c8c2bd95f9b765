/*
 * Checks how SheetContainerLayout handles the emoji panel's padding during measure and layout. The
 * container keeps the full height and reports it to its PopupSheetHost. Its children get the
 * height minus emojiPadding, and bottom-aligned children sit above the padding, which is also
 * stored as bottomClip. With ignoreEmojiPadding set, children keep the full height and bottomClip
 * stays 0.
 */
package org.telegram.ui.Components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SheetContainerLayoutTest {

    private static final int EXACT_500 = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY);
    private static final int EXACT_1000 = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);

    private View child(SheetContainerLayout layout, int gravity) {
        View child = new View(RuntimeEnvironment.getApplication());
        // Each helper child fills the width, is 100 tall and uses the given gravity; 80 is
        // Gravity.BOTTOM.
        layout.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100, gravity));
        return child;
    }

    @Test
    public void emojiPaddingComesOffTheChildrenButNotTheContainer() {
        PopupSheetHost sheet = new PopupSheetHost();
        sheet.emojiPanel = new EmojiPanel();
        sheet.emojiPanel.emojiPadding = 200;
        sheet.emojiPanel.popupShowing = true;
        SheetContainerLayout layout = new SheetContainerLayout(sheet, RuntimeEnvironment.getApplication(), false, true);
        View full = new View(RuntimeEnvironment.getApplication());
        layout.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View bottom = child(layout, 80);

        layout.measure(EXACT_500, EXACT_1000);
        assertEquals(1000, sheet.containerHeight);
        assertEquals(1000, layout.getMeasuredHeight());
        // A match-parent child gets 1000 - 200 = 800.
        assertEquals(800, full.getMeasuredHeight());
        // Measuring while the popup is showing turns popupShowing off.
        assertFalse(sheet.emojiPanel.popupShowing);

        layout.layout(0, 0, 500, 1000);
        // The bottom child sits at 1000 - 200 padding - 100 height = 700.
        assertEquals(700, bottom.getTop());
        assertEquals(200, layout.bottomClip);
    }

    @Test
    public void ignoredEmojiPaddingLeavesTheFullHeight() {
        PopupSheetHost sheet = new PopupSheetHost();
        sheet.emojiPanel = new EmojiPanel();
        sheet.emojiPanel.emojiPadding = 200;
        sheet.ignoreEmojiPadding = true;
        SheetContainerLayout layout = new SheetContainerLayout(sheet, RuntimeEnvironment.getApplication(), false, true);
        View bottom = child(layout, 80);
        layout.measure(EXACT_500, EXACT_1000);
        layout.layout(0, 0, 500, 1000);
        // 1000 - 100 = 900, because the padding of 200 is ignored.
        assertEquals(900, bottom.getTop());
        assertEquals(0, layout.bottomClip);
    }
}
