/*
 * Runs two steps around an overlay animation, chosen by mode. In mode 0, start hides the overlay's
 * toolbar, draws the content view into a tenth-size bitmap, blurs it, sets it as the blur view's
 * transparent background and only then attaches the overlay to the content view. End may focus the
 * input view. Any other mode does nothing at start, then detaches the overlay and shows the
 * toolbar again.
 */
package org.telegram.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.Theme;

public final class BlurTransitionListener extends AnimatorListenerAdapter {
    // 0: show the blurred overlay, otherwise: remove it again
    public final int mode;
    public final BlurFrame overlay;

    public BlurTransitionListener(BlurFrame overlay, int mode) {
        this.mode = mode;
        this.overlay = overlay;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                overlay.toolbar.setVisibility(View.GONE);
                // Draw the content at a tenth of its size and blur it as the overlay background
                final int w = (int) (overlay.contentView.getMeasuredWidth() / 10.0f);
                final int h = (int) (overlay.contentView.getMeasuredHeight() / 10.0f);
                final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(bitmap);
                // Scaling by 0.1 fits the full-size view drawing into the small bitmap.
                canvas.scale(1.0f / 10.0f, 1.0f / 10.0f);
                // An opaque theme background is painted first so that transparent areas of the
                // content blur over a solid color.
                canvas.drawColor(Theme.getThemedColor(null, Theme.keyBackground, false));
                overlay.contentView.draw(canvas);
                // The radius is at least 8 and grows only for a bitmap side of 1350 px or more.
                // For 108x240, 240/150 = 1, so the radius is 8.
                Utilities.stackBlurBitmap(bitmap, Math.max(8, Math.max(w, h) / 150));
                overlay.blurView.setBackground(new BitmapDrawable(overlay.getContext().getResources(), bitmap));
                // The blur view starts fully transparent and is invisible until its alpha is
                // raised.
                overlay.blurView.setAlpha(0f);
                overlay.blurView.setVisibility(View.VISIBLE);
                // The overlay is added after the snapshot, so it is not part of the blurred image.
                overlay.contentView.addView(overlay);
                break;
            case 1:
            default:
                super.onAnimationStart(animation);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                if (AndroidUtilities.shouldFocusInput()) {
                    overlay.inputView.requestFocus();
                }
                break;
            case 1:
            default:
               // The instanceof check is also false for a null parent, so an overlay that is not
               // attached is simply skipped.
               if (overlay.getParent() instanceof ViewGroup) {
                    ((ViewGroup) overlay.getParent()).removeView(overlay);
                }
                overlay.toolbar.setVisibility(View.VISIBLE);
                break;
        }
    }
}
