// Stand-in for the host app's VoipTextSwitcher: only the members this project calls.
package org.telegram.ui.Components.voip;

import android.content.Context;

public class VoipTextSwitcher extends android.widget.FrameLayout {
    public VoipTextSwitcher(Context context) {
        super(context);
    }
    public android.animation.Animator switchAnimator;
    public final android.widget.TextView[] textViews = new android.widget.TextView[2];
    public final android.graphics.drawable.Drawable[] drawables = new android.graphics.drawable.Drawable[2];
    public boolean keepDrawables;
    public boolean keepValue;
    public CharSequence currentValue;
    public CharSequence targetValue;
    public float switchProgress;
}
