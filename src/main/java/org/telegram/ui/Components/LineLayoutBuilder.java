/*
 * Line callback that turns each incoming text line into a StaticLayout and stacks it as a
 * LayoutBlock in one of two columns of a TextLayoutHost. Mode 0 uses the host's primary offset and
 * any other mode uses the secondary one. Each block is appended to the shared lines list and
 * registered with the host. The host's offset then grows by the block height, so the next line
 * starts below it.
 */
package org.telegram.ui.Components;

import android.text.StaticLayout;

import java.util.ArrayList;

public final class LineLayoutBuilder implements LineCallback {
    public final int mode;
    public final TextLayoutHost owner;
    public final int maxWidth;
    public final ArrayList lines;

    public LineLayoutBuilder(TextLayoutHost host, int maxWidth, ArrayList lines, int mode) {
        this.mode = mode;
        this.owner = host;
        this.maxWidth = maxWidth;
        this.lines = lines;
    }

    @Override
    public final void onLine(CharSequence text) {
        switch (this.mode) {
            case 0:
                TextLayoutHost host = this.owner;
                // Available width shrinks by the current offset rounded up. For example, maxWidth
                // 300 with offset 12.4 gives a layout width of 300 - 13 = 287.
                StaticLayout layout = host.createLayout(this.maxWidth - ((int) Math.ceil(host.primaryOffset)), text);
                LayoutBlock block = new LayoutBlock(host, layout, host.primaryOffset, -1);
                this.lines.add(block);
                // The offset must advance after the block is built, because the block records the
                // offset it started at.
                host.primaryOffset = block.height + host.primaryOffset;
                host.addPrimaryBlock(block);
                return;
            default:
                TextLayoutHost host2 = this.owner;
                // Same steps as mode 0, applied to the secondary offset and block list.
                StaticLayout layout2 = host2.createLayout(this.maxWidth - ((int) Math.ceil(host2.secondaryOffset)), text);
                LayoutBlock block2 = new LayoutBlock(host2, layout2, host2.secondaryOffset, -1);
                this.lines.add(block2);
                host2.secondaryOffset = block2.height + host2.secondaryOffset;
                host2.addSecondaryBlock(block2);
                return;
        }
    }
}
