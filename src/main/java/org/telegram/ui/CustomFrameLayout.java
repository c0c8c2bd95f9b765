/*
 * A FrameLayout subclass that adds nothing beyond the superclass constructor.
 */
package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

public final class CustomFrameLayout extends FrameLayout {
    public CustomFrameLayout(Context context) {
        super(context);
    }
}
