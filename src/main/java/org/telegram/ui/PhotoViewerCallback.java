/*
 * One listener type whose constructor-fixed kind picks which PhotoViewer reaction runs when
 * onResult delivers a value. Each kind casts arg to the type it expects (CutoutResult,
 * SurfaceTexture, Uri, Integer, MediaEntry or Boolean), so pairing a kind with the wrong value
 * throws ClassCastException. Results land in the viewer's shared mutable state: the entry at
 * currentIndex in mediaEntries, the cutout controller, the paint view, the caption editors, and
 * animator fields that are cancelled before being replaced. Further work is handed off through
 * PhotoViewerRunnable, PhotoViewerAnimatorListener or ObjectTask, posted to a view, the UI thread
 * or the global background queue.
 */
package org.telegram.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;

import layout.Offsets;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.EditableMedia;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.ImageResultListener;
import org.telegram.messenger.MediaEntry;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.WebImageEntry;
import org.telegram.messenger.morphe.R;
import org.telegram.ui.Components.ActionPanel;
import org.telegram.ui.Components.Interpolators;
import org.telegram.ui.Components.Notices;
import paint.CutoutController;
import paint.CutoutResult;
import paint.PaintView;
import paint.SwitchIconButton;
import paint.TextEntityView;
import popups.ActionPopup;

public final class PhotoViewerCallback implements ImageResultListener {
    public final int kind;
    public final PhotoViewer viewer;

    public PhotoViewerCallback(PhotoViewer viewer, int kind) {
        this.kind = kind;
        this.viewer = viewer;
    }

    @Override
    public final void onResult(Object arg) {
        switch (kind) {
            case 0: {
                PhotoViewer viewer = this.viewer;
                CutoutResult result = (CutoutResult) arg;
                Drawable[] drawables = PhotoViewer.drawables;
                // Any exception here is logged and skips the remaining steps, including a cast or
                // index failure on mediaEntries. If it happens after the next lines, the
                // controller stays marked as applied.
                try {
                    // isEmpty is true when the current entry has no edited path. It decides below
                    // whether the cutout is applied onto the bitmap on screen or the result's own
                    // bitmap is used.
                    boolean isEmpty = TextUtils.isEmpty(((EditableMedia) viewer.mediaEntries.get(viewer.currentIndex)).editedPath);
                    CutoutController controller = viewer.cutoutController;
                    controller.applied = true;
                    controller.result = result;
                    Bitmap bitmap = viewer.centerImage.getBitmap();
                    int orientation = viewer.centerImage.orientation;
                    CutoutResult currentResult = controller.result;
                    // With no result, the controller's source bitmap is shown. With an edited path
                    // and a loaded center bitmap, the cutout is applied to that bitmap. Otherwise
                    // the result's own bitmap is used.
                    Bitmap cutBitmap = currentResult == null ? controller.sourceBitmap : !isEmpty && bitmap != null ? controller.applyTo(bitmap) : currentResult.getBitmap();
                    viewer.centerImage.setImageBitmap(cutBitmap);
                    viewer.cutoutToolbar.setUndoCutState(true);
                    viewer.updateEditingState(true, true);
                    // Follow-up work (PhotoViewerRunnable kind 9) is posted to the toolbar's
                    // message queue, so it runs after the current handler returns.
                    viewer.cutoutToolbar.post(new PhotoViewerRunnable(viewer, 9));
                } catch (Exception e) {
                    FileLog.error(e);
                }
                break;
            }
            case 1: {
                PhotoViewer viewer = this.viewer;
                SurfaceTexture surfaceTexture = (SurfaceTexture) arg;
                // A null texture leaves the viewer unchanged.
                if (surfaceTexture != null) {
                    TextureView textureView = viewer.textureView;
                    // Without a texture view nothing happens, even when a texture arrives.
                    if (textureView != null) {
                        // When a texture switch is pending, textureState is set to 2 before the
                        // surface is attached.
                        if (viewer.textureSwitchPending) {
                            viewer.textureState = 2;
                        }
                        textureView.setSurfaceTexture(surfaceTexture);
                        viewer.textureView.setVisibility(View.VISIBLE);
                        viewer.awaitingTexture = false;
                        viewer.containerView.invalidate();
                        // PhotoViewerRunnable kind 17 runs on the UI thread about 64 ms after the
                        // container is invalidated.
                        AndroidUtilities.runOnUIThreadDelayed(new PhotoViewerRunnable(viewer, 17), 64);
                    }
                } else {
                    Drawable[] drawables = PhotoViewer.drawables;
                }
                break;
            }
            case 2: {
                PhotoViewer viewer = this.viewer;
                Uri uri = (Uri) arg;
                // The Uri is not read; this kind only shows a notice on the container.
                Notices.of(viewer.containerView, true).show();
                break;
            }
            case 3: {
                PhotoViewer viewer = this.viewer;
                Integer height = (Integer) arg;
                // keyboardVisible is refreshed from the notifier first, because every visibility
                // choice further down in this case reads it.
                viewer.paintView.keyboardVisible = viewer.keyboardNotifier.isKeyboardVisible();
                viewer.containerView.invalidate();
                // max is the larger of the reported keyboard height and the emoji panel height.
                // For example, a 600 px keyboard with a 0 px emoji panel gives 600.
                int max = Math.max(height.intValue(), viewer.paintView.emojiPanelHeight);
                // Only a selected text entity with some panel open gives a nonzero shift: screen
                // height, minus max, minus 80 dp, minus the entity's bottom. For example, 2000 -
                // 600 - 240 (80 dp at density 3) - 1500 = -340, which lifts the canvas 340 px.
                float selectedEntityBottom = viewer.paintView.currentEntity instanceof TextEntityView ? max > 0 ? ((AndroidUtilities.displaySize.y - max) - AndroidUtilities.dp(80.0f)) - viewer.paintView.getSelectedEntityBottom() : 0.0f : 0.0f;
                // Any running translation animation is cancelled and cleared before a new one
                // starts from the current paintTranslationY.
                ValueAnimator valueAnimator = viewer.paintTranslationAnimator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                    viewer.paintTranslationAnimator = null;
                }
                // The shift applies only in edit mode 3. In any other mode the canvas animates
                // back to 0.
                ValueAnimator translationAnimator = ValueAnimator.ofFloat(viewer.paintTranslationY, viewer.currentEditMode == 3 ? selectedEntityBottom : 0.0f);
                viewer.paintTranslationAnimator = translationAnimator;
                // Listener kind 9 receives each animated value.
                translationAnimator.addUpdateListener(new PhotoViewerAnimatorListener(viewer, 9));
                viewer.paintTranslationAnimator.setDuration(320);
                viewer.paintTranslationAnimator.setInterpolator(Interpolators.DEFAULT);
                viewer.paintTranslationAnimator.start();
                AnimatorSet animatorSet = viewer.keyboardAnimatorSet;
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                // A 0 to 1 progress animator, reported to listener kind 8, runs inside the same
                // set so it stays in step with the panel moves.
                ValueAnimator progressAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                progressAnimator.addUpdateListener(new PhotoViewerAnimatorListener(viewer, 8));
                AnimatorSet keyboardAnimatorSet = new AnimatorSet();
                viewer.keyboardAnimatorSet = keyboardAnimatorSet;
                // The tools move up by max/2.5 (600 gives -240 px). The bottom panel moves up by
                // max minus 40 dp, clamped at 0 so it never moves down. The control, cancel and
                // done buttons fade out once max is over 20 dp.
                keyboardAnimatorSet.playTogether(ObjectAnimator.ofFloat(viewer.paintView.toolsView, View.TRANSLATION_Y, new float[]{((float) (-max)) / 2.5f}), ObjectAnimator.ofFloat(viewer.paintView.bottomPanel, View.TRANSLATION_Y, new float[]{(float) Math.min(0, (-max) + AndroidUtilities.dp(40.0f))}), ObjectAnimator.ofFloat(viewer.paintView.controlView, View.ALPHA, new float[]{max > AndroidUtilities.dp(20.0f) ? 0.0f : 1.0f}), ObjectAnimator.ofFloat(viewer.paintView.cancelButton, View.ALPHA, new float[]{max > AndroidUtilities.dp(20.0f) ? 0.0f : 1.0f}), ObjectAnimator.ofFloat(viewer.paintView.doneButton, View.ALPHA, new float[]{max > AndroidUtilities.dp(20.0f) ? 0.0f : 1.0f}), progressAnimator);
                viewer.keyboardAnimatorSet.setDuration(320);
                viewer.keyboardAnimatorSet.setInterpolator(Interpolators.DEFAULT);
                viewer.keyboardAnimatorSet.start();
                PaintView paintView = viewer.paintView;
                SwitchIconButton emojiButton = paintView.emojiButton;
                // The icon follows the state: keyboard open shows the smile icon, emoji panel open
                // shows the keyboard icon, and neither shows the add icon.
                if (emojiButton != null) {
                    if (paintView.keyboardVisible) {
                        emojiButton.setIcon(R.drawable.input_smile);
                    } else if (paintView.emojiPanelVisible) {
                        emojiButton.setIcon(R.drawable.input_keyboard);
                    } else {
                        emojiButton.setIcon(R.drawable.msg_add);
                    }
                }
                PaintView paintView2 = viewer.paintView;
                boolean keyboardVisible = paintView2.keyboardVisible;
                // Entity tools and options show only when neither the keyboard nor the emoji panel
                // is visible. Input tools and options show in exactly the opposite case, so only
                // one pair is visible at a time.
                AndroidUtilities.updateViewVisibilityAnimated(1.0f, paintView2.entityToolsView, !keyboardVisible && !paintView2.emojiPanelVisible, false);
                PaintView paintView3 = viewer.paintView;
                AndroidUtilities.updateViewVisibilityAnimated(1.0f, paintView3.entityOptionsView, !paintView3.keyboardVisible && !paintView3.emojiPanelVisible, false);
                PaintView paintView4 = viewer.paintView;
                AndroidUtilities.updateViewVisibilityAnimated(1.0f, paintView4.inputToolsView, paintView4.keyboardVisible || paintView4.emojiPanelVisible, false);
                PaintView paintView5 = viewer.paintView;
                AndroidUtilities.updateViewVisibilityAnimated(1.0f, paintView5.inputOptionsView, paintView5.keyboardVisible || paintView5.emojiPanelVisible, false);
                break;
            }
            case 4: {
                PhotoViewer viewer = this.viewer;
                MediaEntry entry = (MediaEntry) arg;
                // Nothing happens while the action button is already loading or when currentIndex
                // is outside mediaEntries. This keeps repeated triggers from starting overlapping
                // requests.
                if (!viewer.actionPanel.actionButton.loading && viewer.currentIndex >= 0 && viewer.currentIndex < viewer.mediaEntries.size()) {
                    // The current item must itself be a MediaEntry. Any other item type falls
                    // through with no effect.
                    if (viewer.mediaEntries.get(viewer.currentIndex) instanceof MediaEntry) {
                        ActionPanel panel = viewer.actionPanel;
                        ActionPopup popup = panel.popup;
                        if (popup != null) {
                            popup.dismiss();
                            panel.popup = null;
                        }
                        // Loading is set before the task is posted, and that is the flag the guard
                        // above checks.
                        viewer.actionPanel.actionButton.setLoading(true);
                        MediaEntry currentEntry = (MediaEntry) viewer.mediaEntries.get(viewer.currentIndex);
                        String tag = PhotoViewer.nextRequestTag();
                        // The picked entry, the current entry and a fresh request tag go to
                        // ObjectTask kind 19 on the global background queue.
                        Utilities.globalQueue.postRunnable(new ObjectTask(viewer, entry, currentEntry, tag, 19));
                        break;
                    }
                }
                break;
            }
            case 5: {
                PhotoViewer viewer = this.viewer;
                Integer timer = (Integer) arg;
                // There is no bounds check here, so currentIndex must already be valid for
                // mediaEntries.
                Object current = viewer.mediaEntries.get(viewer.currentIndex);
                // The timer is stored on either a media entry or a web image entry. Other item
                // types keep no timer, but the editor is still updated.
                if (current instanceof MediaEntry) {
                    ((MediaEntry) current).timer = timer;
                } else if (current instanceof WebImageEntry) {
                    ((WebImageEntry) current).timer = timer;
                }
                // A nonzero timer selects the current item if it is not already selected. A zero
                // timer never deselects it.
                if (timer.intValue() != 0 && !viewer.selectionState.isSelected(viewer.currentIndex)) {
                    viewer.selectCurrentItem();
                }
                // Kind 5 shows the timer in the top caption editor, while kind 7 writes it to the
                // bottom caption editor. Otherwise the two kinds do the same thing.
                viewer.topCaptionEdit.setTimer(timer);
                break;
            }
            case 6: {
                PhotoViewer viewer = this.viewer;
                Integer height = (Integer) arg;
                View view = viewer.floatingPanel;
                if (view != null && view.getVisibility() != View.GONE) {
                    // The floating panel follows the bottom container, lifted by
                    // Offsets.excess(46, edit text height, 0) scaled by the caption's alpha. At
                    // alpha 0 the lift is 0.
                    viewer.floatingPanel.setTranslationY(viewer.bottomContainer.getTranslationY() - (((float) Offsets.excess(46.0f, viewer.captionEdit.getEditTextHeight(), 0)) * viewer.captionEdit.getAlpha()));
                }
                // The top bar, shadow and gradient all move up by the same Offsets.excess amount
                // for the reported height, also scaled by caption alpha, so they stay aligned.
                viewer.topBar.setTranslationY(((float) (-Offsets.excess(46.0f, height, 0))) * viewer.captionEdit.getAlpha());
                viewer.topShadow.setTranslationY(((float) (-Offsets.excess(46.0f, height, 0))) * viewer.captionEdit.getAlpha());
                viewer.topGradient.setTranslationY(((float) (-Offsets.excess(46.0f, height, 0))) * viewer.captionEdit.getAlpha());
                View hintView = viewer.captionEdit.hintView;
                if (hintView != null) {
                    // The hint sits 14 dp above the full reported height and is not scaled by
                    // alpha. For example, a height of 120 px at density 3 gives -162 px.
                    hintView.setTranslationY((float) (-height.intValue() - AndroidUtilities.dp(14.0f)));
                    break;
                }
                break;
            }
            case 7: {
                PhotoViewer viewer = this.viewer;
                Integer timer = (Integer) arg;
                Object current = viewer.mediaEntries.get(viewer.currentIndex);
                if (current instanceof MediaEntry) {
                    ((MediaEntry) current).timer = timer;
                } else if (current instanceof WebImageEntry) {
                    ((WebImageEntry) current).timer = timer;
                }
                if (timer.intValue() != 0 && !viewer.selectionState.isSelected(viewer.currentIndex)) {
                    viewer.selectCurrentItem();
                }
                viewer.captionEdit.setTimer(timer);
                break;
            }
            case 8: {
                PhotoViewer viewer = this.viewer;
                Integer offset = (Integer) arg;
                View hintView = viewer.topCaptionEdit.hintView;
                if (hintView != null) {
                    // The top caption hint is moved to the reported offset as is. If there is no
                    // hint view, nothing moves.
                    hintView.setTranslationY((float) offset.intValue());
                    break;
                }
                break;
            }
            case 9: {
                PhotoViewer viewer = this.viewer;
                Boolean value = (Boolean) arg;
                Drawable[] drawables = PhotoViewer.drawables;
                // The Boolean is not read; the edit mode is reset to 0 with false as the second
                // argument.
                viewer.setEditMode(0, false);
                break;
            }
            // Any kind above 9 behaves the same as kind 9.
            default: {
                PhotoViewer viewer = this.viewer;
                Boolean value = (Boolean) arg;
                Drawable[] drawables = PhotoViewer.drawables;
                viewer.setEditMode(0, false);
                break;
            }
        }
    }
}
