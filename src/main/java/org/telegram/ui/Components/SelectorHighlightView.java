/*
 * Text view that paints a rounded, lightly tinted highlight behind its text and plays a touch
 * ripple over the same area. onDraw and onTouchEvent compute the same rectangle: as wide as the
 * text, 18dp tall and vertically centered, anchored to the right edge in RTL layouts and the left
 * edge otherwise. The tint is the theme's selector highlight color at alpha 0.1175, resolved
 * through the owner popup's resources provider. RippleController draws the ripple, and the view
 * keeps invalidating while draw reports more to do.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.PopupFragment;
import org.telegram.ui.ActionBar.Theme;

import ripple.RippleController;

public final class SelectorHighlightView extends InlineTextView {

    public final Paint paint;
    public final SelectorContainer owner;
    public final RippleController ripple;

    public SelectorHighlightView(SelectorContainer owner, Context context) {
        super(context, false, false, false);
        this.owner = owner;
        // Anti-aliasing smooths the rounded corners.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.ripple = new RippleController();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The highlight sits on the text's side: right edge in RTL layouts, left edge otherwise.
        if (LocaleController.isRTL) {
            // Worked example: a height of 48 with dp(18) equal to 18 gives a top of 15 and a
            // bottom of 33.
            AndroidUtilities.rectTmp.set(this.getWidth() - getTextWidth(), (this.getHeight() - AndroidUtilities.dp(18.0F)) / 2.0F, this.getWidth(), (this.getHeight() + AndroidUtilities.dp(18.0F)) / 2.0F);
        } else {
            AndroidUtilities.rectTmp.set(0.0F, (this.getHeight() - AndroidUtilities.dp(18.0F)) / 2.0F, getTextWidth(), (this.getHeight() + AndroidUtilities.dp(18.0F)) / 2.0F);
        }
        PopupFragment popup = this.owner.popup;
        String[] entries = SelectorSheet.ENTRIES;
        this.paint.setColor(Theme.applyAlpha(0.1175F, Theme.getColor(Theme.selectorHighlightColorKey, popup.resourcesProvider)));
        // The corners use a 4dp radius on both axes.
        canvas.drawRoundRect(AndroidUtilities.rectTmp, (float)AndroidUtilities.dp(4.0F), (float)AndroidUtilities.dp(4.0F), this.paint);
        // While draw returns true, the view requests another frame.
        if (this.ripple.draw(canvas)) {
            this.invalidate();
        }

        // The text is drawn last, so it sits on top of the highlight and the ripple.
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PopupFragment popup = this.owner.popup;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Object instance = TouchRipple.INSTANCE;
            String[] entries = SelectorSheet.ENTRIES;
            // A press starts a ripple at the touch point, shaped by a path that holds the
            // highlight rectangle, and returns true so that the rest of the gesture reaches this
            // view.
            TouchRipple reaction = new TouchRipple(null, popup.resourcesProvider, event.getX(), event.getY(), 0);
            reaction.setColor(Theme.applyAlpha(0.1175F, Theme.getColor(Theme.selectorHighlightColorKey, popup.resourcesProvider)));
            RipplePath path = reaction.getPath();
            if (LocaleController.isRTL) {
                AndroidUtilities.rectTmp.set(this.getWidth() - getTextWidth(), (this.getHeight() - AndroidUtilities.dp(18.0F)) / 2.0F, this.getWidth(), (this.getHeight() + AndroidUtilities.dp(18.0F)) / 2.0F);
            } else {
                AndroidUtilities.rectTmp.set(0.0F, (this.getHeight() - AndroidUtilities.dp(18.0F)) / 2.0F, getTextWidth(), (this.getHeight() + AndroidUtilities.dp(18.0F)) / 2.0F);
            }
            path.addRect(AndroidUtilities.rectTmp, Path.Direction.CW);
            this.ripple.start(reaction, null);
            this.invalidate();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Only a real release triggers a click, while a cancel just releases the ripple; both
            // then fall through to super.onTouchEvent.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                this.performClick();
            }
            this.ripple.release(true);
            this.invalidate();
        }

        return super.onTouchEvent(event);
    }
}
