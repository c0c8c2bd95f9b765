/*
 * Routes Animator start, cancel and end callbacks to one of many UI owners chosen by the integer
 * kind, casting the untyped target to that owner's class and forcing the final state for the
 * direction given by show. Each owner builds an instance with its own kind and passes itself as
 * target, so a mismatched pair fails with ClassCastException at the first callback. Most cases
 * compare the finishing animation with the animator the owner currently stores and act only on a
 * match, so a newer animator started meanwhile is left alone. Cancel only releases stored animator
 * references, while end snaps progress, alpha and visibility to their 1 or 0 state.
 */
package org.telegram.ui.Components;

import android.graphics.RectF;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.morphe.R;

/**
 * Animator listener shared by several screens; {@code kind} selects the target type
 * and what each callback does with it, {@code show} tells the animation's direction.
 */
public final class TargetAnimatorListener extends android.animation.AnimatorListenerAdapter {

    /**
     * Selects the switch case in every callback, and the concrete class of target must be the one
     * that case casts to.
     */
    public final int kind;
    /**
     * Owner whose fields the callbacks read and write; it is cast in each case and never
     * null-checked here.
     */
    public final Object target;
    /**
     * True when the animation runs toward the shown state (progress 1), false toward the hidden
     * state (progress 0).
     */
    public final boolean show;

    public TargetAnimatorListener(int kind, Object target, boolean show) {
        this.kind = kind;
        this.target = target;
        this.show = show;
    }

    @Override
    public void onAnimationStart(android.animation.Animator animation) {
        // Only kinds 18, 19, 22 and 23 prepare views before the first frame; every other kind goes
        // to the adapter's empty default.
        switch (kind) {
        case 18: {
            org.telegram.ui.AuthRef self = (org.telegram.ui.AuthRef) target;
            if (this.show) {
                // The view must be visible before a fade-in starts or its frames would not draw;
                // hiding for the other direction happens in onAnimationEnd.
                self.animatedView.setVisibility(View.VISIBLE);
            }
            break;
        }
        case 19: {
            org.telegram.ui.PasscodeActivity self = (org.telegram.ui.PasscodeActivity) target;
            if (this.show) {
                self.animatedView.setVisibility(View.VISIBLE);
            }
            break;
        }
        case 22: {
            org.telegram.ui.ProfileOverlayView self = (org.telegram.ui.ProfileOverlayView) target;
            org.telegram.ui.ProfileActivity profileActivity = self.profileActivity;
            // On a hide animation the cover becomes clickable at the start, and kind 22's end
            // makes it unclickable again once the overlay is showing.
            View profileHintView = profileActivity.coverView;
            if (profileHintView != null) {
                if (!this.show) {
                    profileHintView.setClickable(true);
                }
            }
            // The overlay is marked shown and made visible in both directions, because a hiding
            // overlay must still draw while it fades; the end callback sets it GONE when it is not
            // showing.
            profileActivity.setOverlayShown(true);
            self.setVisibility(View.VISIBLE);
            profileActivity.updateOverlay(false);
            break;
        }
        case 23: {
            org.telegram.ui.CrossfadeLayout self = (org.telegram.ui.CrossfadeLayout) target;
            // Whichever view is about to fade in starts at alpha 0 and then becomes visible, so it
            // never flashes at full opacity; the view fading out is set GONE at the end.
            if (this.show) {
                self.secondView.setAlpha(0);
                self.secondView.setVisibility(View.VISIBLE);
            } else {
                self.firstView.setAlpha(0);
                self.firstView.setVisibility(View.VISIBLE);
            }
            break;
        }
        default:
            super.onAnimationStart(animation);
            break;
        }
    }

    @Override
    public void onAnimationCancel(android.animation.Animator animation) {
        // Cancel only drops the owner's animator reference. Android still calls onAnimationEnd
        // after a cancel, and since the reference is then null, the end cases that check it skip
        // their visibility changes.
        switch (kind) {
        case 0: {
            InviteMembersBottomSheet self = (InviteMembersBottomSheet) target;
            android.animation.AnimatorSet animatorSet = self.visibilityAnimator;
            // Compared with the stored set so a listener left over from a replaced animation does
            // not clear the reference to the newer one.
            if (animatorSet != null && animatorSet.equals(animation)) {
                self.visibilityAnimator = null;
            }
            break;
        }
        case 5: {
            org.telegram.ui.Components.PipRoundVideoView self = (org.telegram.ui.Components.PipRoundVideoView) target;
            if (animation.equals(self.showAnimator)) {
                self.showAnimator = null;
            }
            break;
        }
        case 7: {
            org.telegram.ui.Components.AnimatedContainer self = (org.telegram.ui.Components.AnimatedContainer) target;
            // Cleared without any comparison, so a cancel on this listener drops whatever animator
            // the owner holds at that moment.
            self.visibilityAnimator = null;
            break;
        }
        case 12: {
            org.telegram.ui.Components.FadeHeaderLayout self = (org.telegram.ui.Components.FadeHeaderLayout) target;
            android.animation.AnimatorSet animatorSet = self.visibilityAnimator;
            if (animatorSet != null && animatorSet.equals(animation)) {
                self.visibilityAnimator = null;
            }
            break;
        }
        case 14: {
            org.telegram.ui.JGMSheet self = (org.telegram.ui.JGMSheet) target;
            self.visibilityAnimator = null;
            break;
        }
        case 17: {
            org.telegram.ui.ToggleViewsLayout self = (org.telegram.ui.ToggleViewsLayout) target;
            self.visibilityAnimator = null;
            break;
        }
        case 20: {
            org.telegram.ui.DualFadeView self = (org.telegram.ui.DualFadeView) target;
            // animation.equals is called on the non-null argument, so a null stored animator just
            // fails the match.
            if (animation.equals(self.visibilityAnimator)) {
                self.visibilityAnimator = null;
            }
            break;
        }
        case 26: {
            org.telegram.ui.FadeOutContainer self = (org.telegram.ui.FadeOutContainer) target;
            self.visibilityAnimator = null;
            break;
        }
        case 28: {
            org.telegram.ui.SwapViewsLayout self = (org.telegram.ui.SwapViewsLayout) target;
            android.animation.AnimatorSet animatorSet = self.swapAnimator;
            if (animatorSet != null && animatorSet.equals(animation)) {
                self.swapAnimator = null;
            }
            break;
        }
        default:
            super.onAnimationCancel(animation);
            break;
        }

    }

    @Override
    public final void onAnimationEnd(android.animation.Animator animation) {
        // Values are set to their end state directly instead of being read from the animator, so
        // unguarded cases reach the same result whether the animation ran out or was cancelled
        // part way.
        switch (kind) {
        case 0: {
            org.telegram.ui.Components.InviteMembersBottomSheet self = (org.telegram.ui.Components.InviteMembersBottomSheet) target;
            android.animation.AnimatorSet animatorSet = self.visibilityAnimator;
            if (animatorSet != null && animatorSet.equals(animation)) {
                // A faded-out view becomes INVISIBLE rather than GONE, so it keeps its space in
                // the layout.
                if (!this.show) {
                    self.fadingView.setVisibility(View.INVISIBLE);
                }
                self.visibilityAnimator = null;
            }
            break;
        }
        case 1: {
            org.telegram.ui.Components.ActionBarFragment self = (org.telegram.ui.Components.ActionBarFragment) target;
            // With show true, progress ends at 1 and the reveal view stays; with false, progress
            // is 0 and the reveal view leaves the layout as GONE.
            self.revealProgress = this.show ? 1f : 0f;
            self.containerView.invalidate();
            if (!this.show) {
                self.revealView.setVisibility(View.GONE);
            }
            break;
        }
        case 2: {
            org.telegram.ui.ChatSearchHelper self = (org.telegram.ui.ChatSearchHelper) target;
            // The helper removes itself from its parent in both directions, before its search
            // callback is dropped.
            if (self.getParent() != null) {
                ((android.view.ViewGroup) self.getParent()).removeView(self);
            }
            org.telegram.messenger.ChatSearchState searchState = self.host.searchState;
            if (searchState != null) {
                searchState.callback = null;
            }
            if (this.show) {
                // Only on the show direction is a follow-up task, given the helper and the value
                // 1, posted to the UI thread 15 ms later.
                AndroidUtilities.runOnUIThread(new org.telegram.ui.SearchHelperTask(self, 1), 15L);
            }
            break;
        }
        case 3: {
            org.telegram.ui.Components.ToggleLayout self = (org.telegram.ui.Components.ToggleLayout) target;
            self.animator = null;
            // The animator reference is cleared before updateShown runs, so during that call the
            // owner no longer points at the finished animator.
            self.updateShown(this.show, false);
            break;
        }
        case 4: {
            org.telegram.ui.Components.AnimatedPanelView self = (org.telegram.ui.Components.AnimatedPanelView) target;
            final android.view.View currentContent = self.contentView;
            final android.view.View previousContent = self.replacementView;
            // With show true (fraction 1) the previous content ends at scale 1.0 and alpha 1, the
            // current content at scale 0.9 and alpha 0, and the overlay at alpha 1; with false
            // they end at 0.8 and 0, 1.0 and 1, and 0.
            final float fraction = this.show ? 1f : 0f;
            previousContent.setScaleX(AndroidUtilities.lerp(0.8f, 1.0f, fraction));
            previousContent.setScaleY(AndroidUtilities.lerp(0.8f, 1.0f, fraction));
            previousContent.setAlpha(AndroidUtilities.lerp(0.0f, 1.0f, fraction));
            currentContent.setScaleX(AndroidUtilities.lerp(1.0f, 0.9f, fraction));
            currentContent.setScaleY(AndroidUtilities.lerp(1.0f, 0.9f, fraction));
            currentContent.setAlpha(AndroidUtilities.lerp(1.0f, 0.0f, fraction));
            self.overlayView.setAlpha(AndroidUtilities.lerp(0.0f, 1.0f, fraction));
            break;
        }
        case 5: {
            org.telegram.ui.Components.PipRoundVideoView self = (org.telegram.ui.Components.PipRoundVideoView) target;
            if (animation.equals(self.showAnimator)) {
                if (!this.show) {
                    // close(false) runs only when a hide animation finishes and is still the
                    // current showAnimator.
                    self.close(false);
                }
                self.showAnimator = null;
            }
            break;
        }
        case 6: {
            org.telegram.ui.Components.RevealLayout self = (org.telegram.ui.Components.RevealLayout) target;
            // Identity comparison, so a stale listener from a replaced animator changes nothing.
            if (animation == self.shownAnimator) {
                self.shownProgress = this.show ? 1f : 0f;
                self.setShown(this.show ? 1f : 0f);
                if (!this.show) {
                    self.setVisibility(View.GONE);
                }
                self.updateState(true);
            }
            break;
        }
        case 7: {
            org.telegram.ui.Components.AnimatedContainer self = (org.telegram.ui.Components.AnimatedContainer) target;
            if (self.visibilityAnimator != null) {
                self.visibilityAnimator = null;
                if (!this.show) {
                    self.fadingView.setVisibility(View.INVISIBLE);
                }
            }
            break;
        }
        case 8: {
            // The adapter's end callback, which is empty in AnimatorListenerAdapter, runs before
            // the switch view snaps its progress.
            super.onAnimationEnd(animation);
            org.telegram.ui.Components.AnimatedSwitchView switchView = (org.telegram.ui.Components.AnimatedSwitchView) target;
            switchView.progress = this.show ? 1f : 0f;
            switchView.invalidate();
            break;
        }
        case 9: {
            org.telegram.ui.Components.TopicsTabsLayout self = (org.telegram.ui.Components.TopicsTabsLayout) target;
            // The chat id is read before the guard because it builds the preference keys below.
            final long chatId = self.chatId;
            if (self.tabsAnimator == animation) {
                self.sideProgress = this.show ? 1f : 0f;
                self.updateLayout();
                self.animating = false;
                // The icons are set only after the animation settles, from tabsAtBottom as it
                // stands at that point.
                self.positionButton.setImageResource(self.tabsAtBottom ? R.drawable.menu_sidebar_top : R.drawable.menu_sidebar_bottom);
                self.layoutButton.setImageResource(!self.tabsAtBottom ? R.drawable.menu_sidebar_left : R.drawable.menu_sidebar_top);
                self.tabsAnimator = null;
                // Both layout flags are stored under keys with the chat id appended, so chat 42
                // writes topicssidetabs42 and topicssidetabsb42; apply() saves them
                // asynchronously.
                MessagesController.getInstance(self.currentAccount).preferences.edit().putBoolean("topicssidetabs" + chatId, self.sideTabs).putBoolean("topicssidetabsb" + chatId, self.tabsAtBottom).apply();
                // A request queued during the animation is replayed only if it differs from the
                // direction just finished, and pendingSideTabs is cleared first so setSideTabs
                // starts with an empty queue.
                if (self.pendingSideTabs != null && this.show != self.pendingSideTabs) {
                    boolean pendingSideTabs = self.pendingSideTabs;
                    self.pendingSideTabs = null;
                    self.setSideTabs(pendingSideTabs);
                }
                // A task built from this listener and the value 18 is posted to the UI thread, and
                // only after all the state above has settled.
                AndroidUtilities.runOnUIThread(new AnimationTask(this, 18));
            }
            break;
        }
        case 10: {
            org.telegram.ui.Components.FadeProgressView self = (org.telegram.ui.Components.FadeProgressView) target;
            self.progress = this.show ? 1f : 0f;
            self.updateProgress();
            break;
        }
        case 11: {
            org.telegram.ui.Components.ProgressPanel self = (org.telegram.ui.Components.ProgressPanel) target;
            // The progress is snapped to its end value before both refresh calls, so each of them
            // reads the final value.
            self.progress = this.show ? 1f : 0f;
            self.updateProgress();
            self.updateViews();
            break;
        }
        case 12: {
            org.telegram.ui.Components.FadeHeaderLayout self = (org.telegram.ui.Components.FadeHeaderLayout) target;
            android.animation.AnimatorSet animatorSet = self.visibilityAnimator;
            if (animatorSet != null && animatorSet.equals(animation)) {
                if (!this.show) {
                    self.fadingView.setVisibility(View.INVISIBLE);
                }
                self.visibilityAnimator = null;
            }
            break;
        }
        case 13: {
            org.telegram.ui.Components.voip.VoipTextSwitcher self = (org.telegram.ui.Components.voip.VoipTextSwitcher) target;
            // When show is true, the incoming text view moves from index 1 to index 0 and the
            // outgoing one is hidden, so index 0 holds the text that animated in.
            self.switchAnimator = null;
            if (this.show) {
                android.widget.TextView tmp = self.textViews[0];
                self.textViews[0] = self.textViews[1];
                self.textViews[1] = tmp;
                tmp.setVisibility(View.GONE);
            }
            // keepDrawables holds for one switch only: it stops the drawable swap this time and is
            // then reset to false.
            if (!self.keepDrawables) {
                if (self.drawables[1] != null) {
                    self.drawables[0] = self.drawables[1];
                    self.drawables[1] = null;
                }
            }
            self.keepDrawables = false;
            // Unless keepValue is set, the target value becomes the current one, and
            // switchProgress returns to 0 for the next switch.
            if (!self.keepValue) {
                self.currentValue = self.targetValue;
            }
            self.switchProgress = 0.0f;
            self.invalidate();
            break;
        }
        case 14: {
            org.telegram.ui.JGMSheet self = (org.telegram.ui.JGMSheet) target;
            // Both the animator and contentView must be non-null; if contentView is null the stale
            // animator reference stays set.
            if (self.visibilityAnimator != null) {
                if (self.contentView != null) {
                    if (!this.show) {
                        self.contentView.setVisibility(View.INVISIBLE);
                        self.shadowView.setVisibility(View.INVISIBLE);
                    }
                    self.visibilityAnimator = null;
                }
            }
            break;
        }
        case 15: {
            org.telegram.ui.SecureRef self = (org.telegram.ui.SecureRef) target;
            self.progress = this.show ? 1.0f : 0.0f;
            self.invalidate();
            break;
        }
        case 16: {
            org.telegram.ui.LoginActivity self = (org.telegram.ui.LoginActivity) target;
            self.subtitleAnimator = null;
            // The subtitle rests at 0 when shown and 20 dp lower when hidden; dp scales by screen
            // density, giving 40 px at density 2.
            final float targetY = this.show ? 0.0f : AndroidUtilities.dp(20.0f);
            self.actionBar.getSubtitleTextView().setTranslationY(targetY);
            break;
        }
        case 17: {
            org.telegram.ui.ToggleViewsLayout self = (org.telegram.ui.ToggleViewsLayout) target;
            if (self.visibilityAnimator != null) {
                if (self.firstView != null) {
                    // With show true the first view has faded out and is hidden; otherwise the
                    // second view is.
                    if (this.show) {
                        self.firstView.setVisibility(View.INVISIBLE);
                    } else {
                        self.secondView.setVisibility(View.INVISIBLE);
                    }
                    self.visibilityAnimator = null;
                }
            }
            break;
        }
        case 18: {
            org.telegram.ui.AuthRef authRef = (org.telegram.ui.AuthRef) target;
            // The hide runs on every hide-direction end, even for a replaced animator; only
            // clearing the reference is guarded by the match.
            if (!this.show) {
                authRef.animatedView.setVisibility(View.INVISIBLE);
            }
            android.animation.AnimatorSet animatorSet = authRef.visibilityAnimator;
            if (animatorSet != null && animatorSet.equals(animation)) {
                authRef.visibilityAnimator = null;
            }
            break;
        }
        case 19: {
            org.telegram.ui.PasscodeActivity self = (org.telegram.ui.PasscodeActivity) target;
            if (!this.show) {
                // Here the view leaves the layout as GONE, unlike the INVISIBLE used by kind 18.
                self.animatedView.setVisibility(View.GONE);
            }
            break;
        }
        case 20: {
            org.telegram.ui.DualFadeView self = (org.telegram.ui.DualFadeView) target;
            if (animation.equals(self.visibilityAnimator)) {
                // On hide both views become INVISIBLE, and the reference is cleared only when this
                // animation is the stored one.
                if (!this.show) {
                    self.firstView.setVisibility(View.INVISIBLE);
                    self.secondView.setVisibility(View.INVISIBLE);
                }
                self.visibilityAnimator = null;
            }
            break;
        }
        case 21: {
            org.telegram.ui.OptionsOutlineView self = (org.telegram.ui.OptionsOutlineView) target;
            self.progress = this.show ? 1f : 0f;
            break;
        }
        case 22: {
            org.telegram.ui.ProfileOverlayView self = (org.telegram.ui.ProfileOverlayView) target;
            org.telegram.ui.ProfileActivity profileActivity = self.profileActivity;

            // The overlay's own showing flag decides the outcome, not this listener's show field.
            if (self.showing) {
                if (profileActivity.coverView != null) {
                    profileActivity.coverView.setClickable(false);
                }
            } else {
                self.setVisibility(View.GONE);
            }
            RectF rect = org.telegram.ui.ProfileActivity.tempRect;
            // The overlay is refreshed in both directions, after the cover and visibility changes
            // above.
            profileActivity.updateOverlay(false);
            break;
        }
        case 23: {
            org.telegram.ui.CrossfadeLayout self = (org.telegram.ui.CrossfadeLayout) target;
            if (this.show) {
                self.firstView.setVisibility(View.GONE);
            } else {
                self.secondView.setVisibility(View.GONE);
            }
            break;
        }
        case 24: {
            org.telegram.ui.LinkedProgressView self = (org.telegram.ui.LinkedProgressView) target;
            self.progress = this.show ? 1f : 0f;
            if (self.linked) {
                self.linkedView.invalidate();
            }
            break;
        }
        case 25: {
            org.telegram.ui.PopupMenuFragment self = (org.telegram.ui.PopupMenuFragment) target;
            final org.telegram.ui.ActionBar.ActionBarPopupWindow$ActionBarPopupWindowLayout windowLayout = self.popupLayout;
            // The popup snaps to its end progress and each item's final offset is computed from
            // it: an item whose cascaded progress is 1 sits at offset 0 with alpha 1, and one at 0
            // sits 12 dp higher with alpha 0.
            final float progress = this.show ? 1f : 0f;
            self.popupProgress = progress;
            windowLayout.setBackScaleY(progress);
            // The alpha goes through the fade interpolator, so its curve differs from the linear
            // back scale.
            windowLayout.setAlpha(Interpolators.fadeInterpolator.getInterpolation(self.popupProgress));
            final int size = windowLayout.getItemsCount();
            for (int a = 0; a < size; a++) {
                // cascade staggers items by their index among size items, with 4 as its last
                // argument.
                final float loadProgress = AndroidUtilities.cascade(self.popupProgress, a, size, 4.0f);
                final android.view.View item = windowLayout.itemsLayout.getChildAt(a);
                item.setTranslationY((1.0f - loadProgress) * AndroidUtilities.dp(-12));
                item.setAlpha(loadProgress);
            }
            self.popupAnimator = null;
            break;
        }
        case 26: {
            org.telegram.ui.FadeOutContainer self = (org.telegram.ui.FadeOutContainer) target;
            if (self.visibilityAnimator != null) {
                // fadingView must also be non-null before the view is hidden and the animator
                // cleared.
                if (self.fadingView != null) {
                    if (!this.show) {
                        self.fadingView.setVisibility(View.INVISIBLE);
                    }
                    self.visibilityAnimator = null;
                }
            }
            break;
        }
        case 27: {
            org.telegram.ui.ProgressFadeView self = (org.telegram.ui.ProgressFadeView) target;
            // Only the progress field is snapped; nothing is invalidated here.
            self.progress = this.show ? 1f : 0f;
            break;
        }
        case 28: {
            org.telegram.ui.SwapViewsLayout self = (org.telegram.ui.SwapViewsLayout) target;
            final android.animation.AnimatorSet animatorSet = self.swapAnimator;
            if (animatorSet != null && animatorSet.equals(animation)) {
                // With show true the first view is hidden, otherwise the second, and only when
                // this animation is the stored swapAnimator.
                if (this.show) {
                    self.firstView.setVisibility(View.INVISIBLE);
                } else {
                    self.secondView.setVisibility(View.INVISIBLE);
                }
            }
            break;
        }
        // Any kind not listed above, including values outside 0 to 28, is treated as a search bar
        // target.
        default: {
            org.telegram.ui.web.SearchBarView self = (org.telegram.ui.web.SearchBarView) target;
            final widget.SearchEditText searchField = self.searchField;
            // searchOpen, not show, decides whether the field is removed and emptied and whether
            // the keyboard opens or closes.
            if (!self.searchOpen) {
                searchField.setVisibility(View.GONE);
                searchField.setText("");
            }
            self.searchProgress = this.show ? 1 : 0;
            // searchProgress and the field alpha both follow show, ending at 1 when shown and 0
            // when hidden.
            searchField.setAlpha(this.show ? 1f : 0f);
            self.invalidate();

            if (self.searchOpen) {
                // Focus is requested before the keyboard is shown, so the keyboard attaches to the
                // field.
                searchField.requestFocus();
                AndroidUtilities.showKeyboard(searchField);
            } else {
                searchField.clearFocus();
                AndroidUtilities.hideKeyboard(searchField);
            }
            break;
        }
        }
    }
}
