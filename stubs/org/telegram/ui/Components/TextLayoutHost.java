// Stand-in for the host app's TextLayoutHost: only the members this project calls.
package org.telegram.ui.Components;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;

public class TextLayoutHost {
    public float primaryOffset;
    public float secondaryOffset;
    public final TextPaint textPaint = new TextPaint();
    public final ArrayList<LayoutBlock> primaryBlocks = new ArrayList<>();
    public final ArrayList<LayoutBlock> secondaryBlocks = new ArrayList<>();

    public StaticLayout createLayout(int width, CharSequence text) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(0, width))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
    }

    public void addPrimaryBlock(LayoutBlock block) {
        primaryBlocks.add(block);
    }

    public void addSecondaryBlock(LayoutBlock block) {
        secondaryBlocks.add(block);
    }
}
