// Stand-in for the host app's ArrowImageSpan: only the members this project calls.
package org.telegram.ui.Components;

public class ArrowImageSpan {
    public final int resId;
    public final int verticalAlignment;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float spacingScale = 1f;

    public ArrowImageSpan(int resId, int verticalAlignment) {
        this.resId = resId;
        this.verticalAlignment = verticalAlignment;
    }
}
