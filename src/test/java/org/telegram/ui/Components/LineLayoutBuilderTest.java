/*
 * Checks that LineLayoutBuilder turns each line into a LayoutBlock narrowed by an offset held on
 * the TextLayoutHost. It places the block at that offset and then advances the offset by the
 * block's height. Mode 0 reads and writes the primary offset and block list, and mode 3 uses the
 * secondary ones.
 */
package org.telegram.ui.Components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LineLayoutBuilderTest {

    @Test
    public void eachLineShrinksByTheRoundedUpOffsetAndStacksBelowTheLast() {
        TextLayoutHost host = new TextLayoutHost();
        host.primaryOffset = 12.4f;
        ArrayList lines = new ArrayList();
        LineLayoutBuilder builder = new LineLayoutBuilder(host, 300, lines, 0);
        builder.onLine("first");
        LayoutBlock first = (LayoutBlock) lines.get(0);
        // The width loses the offset rounded up: 300 - ceil(12.4) = 300 - 13 = 287.
        assertEquals(287, first.layout.getWidth());
        assertEquals(12.4f, first.top, 0f);
        assertEquals(12.4f + first.height, host.primaryOffset, 0.001f);
        builder.onLine("second");
        // The second block starts where the first ends because onLine advanced the shared primary
        // offset.
        assertEquals(first.top + first.height, ((LayoutBlock) lines.get(1)).top, 0.001f);
        assertEquals(2, host.primaryBlocks.size());
        assertTrue(host.secondaryBlocks.isEmpty());
    }

    @Test
    public void otherModesUseTheSecondaryOffsetAndBlocks() {
        TextLayoutHost host = new TextLayoutHost();
        host.primaryOffset = 50f;
        host.secondaryOffset = 0.5f;
        ArrayList lines = new ArrayList();
        new LineLayoutBuilder(host, 100, lines, 3).onLine("x");
        // 100 - ceil(0.5) = 99, and the primary offset of 50 is left alone.
        assertEquals(99, ((LayoutBlock) lines.get(0)).layout.getWidth());
        assertEquals(50f, host.primaryOffset, 0f);
        assertEquals(1, host.secondaryBlocks.size());
        assertTrue(host.primaryBlocks.isEmpty());
    }
}
