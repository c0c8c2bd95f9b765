/*
 * Runnable that performs one of two actions on an AnimatedPanelView, chosen by the action code
 * given at construction: action 0 focuses the search field and opens the keyboard, and any other
 * value animates the panel offset back to zero.
 */
package org.telegram.ui.Components;

import android.animation.ValueAnimator;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

public final class ViewTaskRunnable implements Runnable {
    public final int action;
    public final AnimatedPanelView target;

    public ViewTaskRunnable(AnimatedPanelView target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        final int action = this.action;
        final AnimatedPanelView panel = this.target;
        switch (action) {
            default: {
                ValueAnimator animator = ValueAnimator.ofFloat(panel.panelOffset, 0);
                // The animator is stored on the panel so other code can reach it while it runs;
                // the listeners update and finish the panel.
                panel.panelAnimator = animator;
                animator.addUpdateListener(new ShowAnimatorUpdateListener(panel, 1));
                animator.addListener(new ShowAnimatorListener(panel, 7));
                animator.setDuration(420L);
                animator.setInterpolator(Interpolators.smooth);
                animator.start();
            }
            break;
            case 0:
                // Focus and keyboard are requested only when the panel is not closing, is attached
                // to a window and its results list is not showing, so a delayed run after the
                // panel was dismissed has no effect.
                if (!panel.closing) {
                    if (panel.isAttachedToWindow()) {
                        if (panel.resultsView.getVisibility() != View.VISIBLE) {
                            View searchField = panel.searchField;
                            if (searchField != null) {
                                searchField.requestFocus();
                                AndroidUtilities.showKeyboard(searchField);
                            }
                        }
                    }
                }
        }
    }
}
