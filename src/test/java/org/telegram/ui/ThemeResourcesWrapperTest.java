/*
 * Checks how ThemeResourcesWrapper resolves colours and drawables for a message cell. A colour
 * comes from the cell's own overrides first, then from its parentTheme once one is set, and
 * otherwise from the static Theme.currentColors map. A drawable comes from a named field on the
 * cell, or on the OutgoingMessageStyle behind an OutgoingMessageHolder, before falling back to
 * Theme.themeDrawables. The second constructor argument is 1 for the incoming cell and 2 for the
 * outgoing holder.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.ui.ActionBar.ActionBarTheme2;
import org.telegram.ui.ActionBar.Theme;

@RunWith(RobolectricTestRunner.class)
public class ThemeResourcesWrapperTest {

    @Test
    public void cellColorsTakeOverridesThenParentThenTheme() {
        ThemeOverrideCell cell = new ThemeOverrideCell();
        cell.darkTheme = true;
        cell.colorOverrides.put(9001, 0xFF000001);
        ThemeResourcesWrapper wrapper = new ThemeResourcesWrapper(cell, 1);
        // Theme.currentColors is static and nothing here removes this entry, so it stays visible
        // to later tests in the same process.
        Theme.currentColors.put(9002, 0xFF000002);
        assertTrue(wrapper.isDarkTheme());
        assertEquals(0xFF000001, wrapper.getIndexedColor(9001));
        assertEquals(0xFF000002, wrapper.getThemedColor2(9002));

        // The parent theme returns one constant for any key, so 9002 now yields 0xFF0000AA instead
        // of the global value, while the cell's override for 9001 still wins.
        cell.parentTheme = new ActionBarTheme2() {
            @Override
            public int getThemedColor2(int key) {
                return 0xFF0000AA;
            }
        };
        assertEquals(0xFF0000AA, wrapper.getCachedColor(9002));
        assertEquals(0xFF000001, wrapper.getThemedColor2(9001));
    }

    @Test
    public void drawablesComeFromOwnFieldsBeforeFallbacks() {
        ThemeOverrideCell cell = new ThemeOverrideCell();
        cell.msgInDrawable = new ColorDrawable();
        Drawable shared = new ColorDrawable();
        // themeDrawables is also static; the entry serves as the fallback in both wrappers below.
        Theme.themeDrawables.put("drawableBotLink", shared);
        ThemeResourcesWrapper incoming = new ThemeResourcesWrapper(cell, 1);
        // The key drawableMsgIn is answered from the cell's msgInDrawable field.
        assertSame(cell.msgInDrawable, incoming.getDrawable("drawableMsgIn"));
        assertSame(shared, incoming.getDrawable("drawableBotLink"));

        OutgoingMessageStyle style = new OutgoingMessageStyle(RuntimeEnvironment.getApplication());
        style.msgOutMediaDrawable = new ColorDrawable();
        // The holder wraps the style, so drawableMsgOutMedia is read from the style's own field.
        ThemeResourcesWrapper outgoing = new ThemeResourcesWrapper(new OutgoingMessageHolder(style), 2);
        assertSame(style.msgOutMediaDrawable, outgoing.getDrawable("drawableMsgOutMedia"));
        // Without a delegate, other keys go to the global theme.
        assertSame(shared, outgoing.getDrawable("drawableBotLink"));
    }
}
