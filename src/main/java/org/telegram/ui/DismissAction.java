/*
 * Reacts to a dialog closing by cleaning up or animating whatever owner the instance was built
 * with. The kind passed to the constructor selects the branch and must match the owner's class,
 * because each branch casts owner. Several branches share one rule on a settings toggle: when it
 * is unchecked, the icon drawable is stopped at a fixed frame and its animation is played; when it
 * is checked, the drawable is reset to frame 0. Kinds outside 0 to 17 fall through to closing a
 * sticker preview.
 */
package org.telegram.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.ActionBarPopup;
import org.telegram.ui.Cells.BotKeyboardView;
import org.telegram.ui.Components.AnimatedIconDrawable;
import org.telegram.ui.Components.AnimatedIconView;
import org.telegram.ui.Components.ChipItem;
import org.telegram.ui.Components.ChipLayout;
import org.telegram.ui.Components.PopupController;

public final class DismissAction implements DialogInterface.OnDismissListener {


    public final int kind;
    public final Object owner;


    public DismissAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                DialogOwner fragment = (DialogOwner) owner;
                fragment.host.setDialogShown(false);
                return;
            case 1:
                EmbeddedFragmentHost embeddedHost = (EmbeddedFragmentHost) owner;
                embeddedHost.embeddedFragment.onFragmentDestroy();
                return;
            case 2:
                ToggleSettingsView listener = (ToggleSettingsView) owner;
                // The same toggle-driven icon rule is repeated in kinds 5, 7, 12 and 13, each with
                // its own view holding the icon.
                if (!listener.toggle.isChecked()) {
                    listener.iconDrawable.stopAtFrame(86);
                    listener.iconView.playAnimation();
                } else {
                    listener.iconDrawable.setFrame(0, false, false);
                }
                return;
            case 3:
                BotKeyboardView keyboardView = (BotKeyboardView) owner;
                // A null keyboard is ignored; otherwise its selection is cleared with -1.
                if (keyboardView != null) {
                    keyboardView.setSelectedIndex(-1);
                    return;
                } else {
                    return;
                }
            case 4:
                // The controller is read from an array when the dialog closes, so the slot can be
                // filled after this listener was created.
                PopupController popupController = ((PopupController[]) owner)[0];
                if (popupController != null) {
                    popupController.hide();
                }
                return;
            case 5:
                ToggleSettingsFragment animator = (ToggleSettingsFragment) owner;
                if (!animator.toggle.isChecked()) {
                    animator.iconDrawable.stopAtFrame(86);
                    animator.header.iconView.playAnimation();
                } else {
                    animator.iconDrawable.setFrame(0, false, false);
                }
                return;
            case 6:
                ExternalActionActivity externalActionActivity = (ExternalActionActivity) owner;
                ArrayList arrayList = ExternalActionActivity.fragmentStack;
                // RESULT_CANCELED is set before finishing.
                externalActionActivity.setResult(Activity.RESULT_CANCELED);
                externalActionActivity.finish();
                return;
            case 7:
                ToggleSettingsLayout layout = (ToggleSettingsLayout) owner;
                if (!layout.toggle.isChecked()) {
                    layout.iconDrawable.stopAtFrame(86);
                    layout.iconView.playAnimation();
                } else {
                    layout.iconDrawable.setFrame(0, false, false);
                }
                return;
            case 8:
                ToggleSettingsScreen fragment3 = (ToggleSettingsScreen) owner;
                AnimatedIconDrawable drawable = fragment3.iconDrawable;
                AnimatedIconView imageView2 = fragment3.iconView;
                if (!fragment3.toggle.isChecked()) {
                    // The drawable is reattached in both branches. Only the unchecked path plays
                    // the animation and sets an end listener; the checked path marks the animation
                    // as finished at once.
                    imageView2.setAnimation(drawable);
                    drawable.stopAtFrame(86);
                    imageView2.setOnAnimationEndListener(new AnimationEndAction(fragment3, 2));
                    imageView2.playAnimation();
                } else {
                    imageView2.setAnimation(drawable);
                    drawable.setFrame(0, false, false);
                    fragment3.animationFinished = true;
                }
                return;
            case 9:
                ActionBarPopup popupWindowLayout = (ActionBarPopup) owner;
                popupWindowLayout.dismiss();
                return;
            case 10:
                PhotoViewer photoViewer = (PhotoViewer) owner;
                photoViewer.currentDialog = null;
                return;
            case 11:
                Runnable runnable = (Runnable) owner;
                Drawable[] drawables = PhotoViewer.sharedDrawables;
                // The runnable supplied as owner is run when the dialog closes.
                runnable.run();
                return;
            case 12:
                PrivacyControlActivity fragment4 = (PrivacyControlActivity) owner;
                if (!fragment4.toggle.isChecked()) {
                    fragment4.iconDrawable.stopAtFrame(86);
                    fragment4.header.iconView.playAnimation();
                } else {
                    fragment4.iconDrawable.setFrame(0, false, false);
                }
                return;
            case 13:
                ProfileActivity fragment5 = (ProfileActivity) owner;
                if (!fragment5.toggle.isChecked()) {
                    fragment5.iconDrawable.stopAtFrame(86);
                    fragment5.secondIconDrawable.stopAtFrame(86);
                    ChipLayout chipLayout = fragment5.chipLayout;
                    // When a chip layout exists, the drawable of the chip with key 14 is started,
                    // if both the chip and its drawable are present. Otherwise the main icon view
                    // plays. The icon cell, when present, plays in either case.
                    if (chipLayout != null) {
                        int itemKey = 14;
                        ChipItem item = ChipLayout.findItem(itemKey, chipLayout.items);
                        if (item != null) {
                            AnimatedIconDrawable itemDrawable = item.drawable;
                            if (itemDrawable != null) {
                                itemDrawable.start();
                            }
                        }
                    } else {
                        fragment5.iconView.playAnimation();
                    }
                    org.telegram.ui.Cells.ImageTextCell iconCell = fragment5.iconCell;
                    if (iconCell != null) {
                        iconCell.getImageView().playAnimation();
                    }
                } else {
                    fragment5.iconDrawable.setFrame(0, false, false);
                    fragment5.secondIconDrawable.setFrame(0, false, false);
                }
                return;
            case 14:
                ProgressSheet progressSheet = (ProgressSheet) owner;
                progressSheet.setProgress(0f);
                return;
            case 15:
                ShareActivity shareFragment = (ShareActivity) owner;
                int shareCount = ShareActivity.shareCount;
                // The activity is finished only if it is not already finishing, while the dialog
                // reference is cleared in every case.
                if (!shareFragment.isFinishing()) {
                    shareFragment.finish();
                }
                shareFragment.visibleDialog = null;
                return;
            case 16:
                ThemeActivity fragment7 = (ThemeActivity) owner;
                // All three pending fields are cleared together.
                fragment7.pendingDialog = null;
                fragment7.pendingTheme = null;
                fragment7.pendingAccent = null;
                return;
            case 17:
                TwoStepVerificationActivity activity = (TwoStepVerificationActivity) owner;
                // Notification 53 is posted before the fragment finishes.
                activity.getNotificationCenter().postNotification(53);
                activity.finishFragment();
                return;
            default:
                break;
        }
        ((StickerPackFragment) owner).previewController.close();
    }
}
