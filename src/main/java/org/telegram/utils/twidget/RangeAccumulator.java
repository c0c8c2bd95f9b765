package org.telegram.utils.twidget;

import java.util.ArrayList;

public final class RangeAccumulator {
    public float min;
    public float max;
    public float sum;
    public final StringBuilder text;
    public final ArrayList items;

    public RangeAccumulator() {
        this.text = new StringBuilder();
        this.items = new ArrayList();
        // min and max start at opposite extremes so the first value sets both.
        this.min = Float.MAX_VALUE;
        this.max = -Float.MAX_VALUE;
    }
}
