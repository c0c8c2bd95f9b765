// Stand-in for the host app's GiftPreviewView: only the members this project calls.
package app.ui.coverflow;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.Components.n9_2;
import state.ViewState;

public class GiftPreviewView extends View {
    public Runnable switchRunnable;
    public final n9_2[] images = new n9_2[3];
    public int currentLayer;
    public ViewState viewState;
    public ValueAnimator switchAnimator;
    public final AttributeCycle modelCycle = new AttributeCycle();
    public final AttributeCycle backdropCycle = new AttributeCycle();
    public final AttributeCycle patternCycle = new AttributeCycle();
    public final TL_stars.starGiftAttributeBackdrop[] backdrops = new TL_stars.starGiftAttributeBackdrop[3];

    public GiftPreviewView(Context context) {
        super(context);
    }

    public void setBackdrop(int index, TL_stars.starGiftAttributeBackdrop backdrop) {
    }

    public void setPattern(int index, TL_stars.starGiftAttributePattern pattern, boolean animated) {
    }

    public void refresh() {
    }
}
