// Stand-in for the host app's ChipLayout: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

public class ChipLayout {
    public final ArrayList<ChipItem> chips = new ArrayList<>();
    public int chipCount;
    public Object layoutListener;
    public float sidePadding;
    public int measuredWidth;
    public int alignMode;
    public ChipHost host;

    public void onCountChanged() {
    }

    /** The first chip of the type, or null. */
    public static ChipItem findChip(int type, ArrayList<ChipItem> chips) {
        for (ChipItem chip : chips) {
            if (chip.type == type) {
                return chip;
            }
        }
        return null;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public void invalidate() {
    }

    public final ArrayList<ChipItem> items = new ArrayList<>();

    /** The first item with the key, or null. */
    public static ChipItem findItem(int key, ArrayList<ChipItem> items) {
        for (ChipItem item : items) {
            if (item.key == key) {
                return item;
            }
        }
        return null;
    }
}
