/*
 * Drives one cell's item animation for its CellItemAnimator. On start it tells the owner an
 * animation began. On end it detaches itself from the animator, resets the cell's clip progress
 * and elevation to zero, reports the holder as finished, removes it from the owner's running
 * animations, and then asks the owner to check whether everything is done. Every mode value takes
 * the same steps.
 */
package org.telegram.ui.Components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.telegram.ui.Cells.ClippingCell;
import recycler.ItemHolder;

public final class CellAnimatorListener extends AnimatorListenerAdapter {

    public final CellItemAnimator owner;

    public final ItemHolder holder;

    public final ClippingCell cell;

    public final int mode;

    public CellAnimatorListener(CellItemAnimator owner, ItemHolder holder, ClippingCell cell, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
        this.cell = cell;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (mode) {
            default: {
                owner.dispatchStarted();
                break;
            }
            case 0: {
                owner.dispatchStarted();
                break;
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode) {
            default: {
                // Removing all listeners first means a later start or end of the same animator
                // does not dispatch for this holder again.
                animator.removeAllListeners();
                ClippingCell cell = this.cell;
                cell.setClipProgress(0.0f);
                cell.setElevation(0);
                CellItemAnimator owner = this.owner;
                ItemHolder holder = this.holder;
                owner.dispatchFinished(holder);
                // The holder leaves runningAnimations before checkFinished runs, so that check
                // sees the map without it.
                owner.runningAnimations.remove(holder);
                owner.checkFinished();
                break;
            }
            case 0: {
                animator.removeAllListeners();
                ClippingCell cell = this.cell;
                cell.setClipProgress(0.0f);
                cell.setElevation(0);
                CellItemAnimator owner = this.owner;
                ItemHolder holder = this.holder;
                owner.dispatchFinished(holder);
                owner.runningAnimations.remove(holder);
                owner.checkFinished();
                break;
            }
        }
    }
}
