/*
 * Bundles many small deferred steps into one Runnable class. The constructor stores a target
 * object and an integer action code, and run() switches on that code, casts target to the type
 * that case expects and performs one short step on it. Callers must pair each code with a target
 * of the matching type, or the cast in run() throws ClassCastException. Codes 0 to 28 each have
 * their own case, and any other value falls to the default branch, which hides the target view.
 */
package org.telegram.ui.Components;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;

import org.telegram.messenger.AccountStorage;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FeatureFlags;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.SettingsStore;
import org.telegram.messenger.morphe.R;
import org.telegram.ui.ActionBar.MenuSubItem;

/**
 * Runnable whose work is chosen by {@code action}; {@code target} is the object it acts on.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Selects the case in run(). It is final, so one instance performs the same step every time it
     * runs.
     */
    public final int action;
    /**
     * Object the chosen case acts on. Its runtime type must match the cast in that case.
     */
    public final Object target;

    /**
     * Argument order is target first, then action, the reverse of the order the fields are
     * declared in.
     */
    public ActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int index = action;
        Object target = this.target;
        switch (index) {
            case 0: {
                ChatActivityEnterView enterView = ((EnterViewCallback) target).enterView;
                // The hint setting is written as 3 only when MediaController reports the recording
                // as not paused before the toggle below is requested.
                if (!MediaController.getInstance().isRecordingPaused()) {
                    SettingsStore.getMainSettings().edit().putInt("voicepausehint", 3).apply();
                }
                // Records that the pause happened during an active recording, and does so before
                // the toggle is requested.
                if (enterView.recordingActive) {
                    enterView.pausedDuringRecording = true;
                }
                MediaController.getInstance().toggleRecordingPause(enterView.recordingGuid);
                enterView.recordIndicator.setState(0);
                View controlView = enterView.recordControlView;
                // recordControlView may be null. When it exists, it is disabled after the toggle.
                if (controlView != null) {
                    controlView.setEnabled(false);
                }
                return;
            }
            case 1: {
                DialogLauncher launcher = (DialogLauncher) target;
                // A new dialog is built on every run from the launcher's host context and
                // resources provider.
                new dialogs.FeatureDialog(42, launcher.getHostContext(), launcher.resourcesProvider).show();
                return;
            }
            case 2: {
                View focusableView = (FocusableView) target;
                focusableView.requestFocus();
                AndroidUtilities.showKeyboard(focusableView);
                return;
            }
            case 3: {
                AndroidUtilities.showKeyboard((EditText) target);
                return;
            }
            case 4: {
                SparseArray sparseArray = AnimatedEmojiDrawable.instances;
                ((AnimatedEmojiDrawable) target).updateAll();
                return;
            }
            case 5: {
                PendingBatch batch = (PendingBatch) target;
                // The pending items are copied into a new list before clearing, so the queued
                // RoundDrawable gets a snapshot while pendingItems starts empty again. For
                // example, with 3 pending items the task receives those 3 and pendingItems ends
                // with 0.
                ArrayList arrayList = new ArrayList(batch.pendingItems);
                batch.pendingItems.clear();
                AccountStorage.getInstance(batch.currentAccount).queue.postRunnable(new RoundDrawable(batch, arrayList, 0));
                // flushRunnable is reset to null only after the work has been handed to the
                // account's queue.
                batch.flushRunnable = null;
                return;
            }
            case 6: {
                ((DrawingView) target).invalidate();
                return;
            }
            case 7: {
                ((tasks.ScheduledTask) target).execute();
                return;
            }
            case 8: {
                DelayedTextView textView = (DelayedTextView) target;
                CharSequence charSequence = textView.pendingText;
                // Text is applied only when some was deferred. Afterwards pendingText and
                // pendingAnimated are reset, so a later run with nothing new does nothing.
                if (charSequence != null) {
                    textView.setText(charSequence, textView.pendingAnimated, true);
                    textView.pendingText = null;
                    textView.pendingAnimated = false;
                    return;
                }
                return;
            }
            case 9: {
                ((OverlayController) target).parent.overlayView.setVisibility(View.GONE);
                return;
            }
            case 10: {
                ((RefreshableLayout) ((holders.ObjectHolder) target).value).refresh();
                return;
            }
            case 11: {
                BufferedRenderer renderer = (BufferedRenderer) target;
                // The flag is set before invalidate(), so the redraw that follows sees needsRedraw
                // as true.
                renderer.needsRedraw = true;
                renderer.parentView.invalidate();
                return;
            }
            case 12: {
                BufferSwapTask swapTask = (BufferSwapTask) target;
                // A cancelled swap leaves both buffer sets untouched.
                if (!swapTask.cancelled) {
                    BufferedRenderer renderer = swapTask.renderer;
                    // Front and back bitmap and canvas arrays are exchanged through temporaries.
                    // The back set becomes the front and the old front becomes the next back set.
                    // Only references move, and the arrays themselves are reused.
                    Bitmap[] oldFrontBitmaps = renderer.frontBitmaps;
                    Canvas[] oldFrontCanvases = renderer.frontCanvases;
                    renderer.frontBitmaps = renderer.backBitmaps;
                    renderer.frontCanvases = renderer.backCanvases;
                    renderer.backBitmaps = oldFrontBitmaps;
                    renderer.backCanvases = oldFrontCanvases;
                    // renderingBack is cleared once the swap is done. The parent view is
                    // invalidated only if it is not null.
                    renderer.renderingBack = false;
                    View view = renderer.parentView;
                    if (view != null) {
                        view.invalidate();
                        return;
                    }
                    return;
                }
                return;
            }
            case 13: {
                BitmapPreview preview = ((PreviewContainer) target).preview;
                // The preview is optional, and nothing happens when it is null.
                if (preview != null) {
                    preview.update();
                    return;
                }
                return;
            }
            case 14: {
                BitmapPreview preview = (BitmapPreview) target;
                // pendingResult.data must hold a Bitmap. It is stored before update() so that the
                // refresh uses the new bitmap.
                preview.bitmap = (Bitmap) preview.pendingResult.data;
                preview.update();
                return;
            }
            case 15: {
                FragmentPresenter presenter = ((EnterTransitionCallback) target).controller;
                TransitionFragment fragment = presenter.fragment;
                // The enter flag is cleared before onEnterTransitionEnd runs. A dismiss recorded
                // in pendingDismiss is carried out only after that callback, with true passed to
                // dismiss.
                fragment.transitionRunningEnter = false;
                fragment.onEnterTransitionEnd();
                if (presenter.pendingDismiss) {
                    presenter.dismiss(true);
                    return;
                }
                return;
            }
            case 16: {
                Drawable drawable = (EffectDrawable) target;
                drawable.getClass();
                // Invalidation happens only when the feature flag check passes. Otherwise the
                // drawable is left unchanged.
                if (FeatureFlags.isEnabled(512)) {
                    drawable.invalidateSelf();
                    return;
                }
                return;
            }
            case 17: {
                DeferredInvalidateView invalidateView = (DeferredInvalidateView) target;
                // Acts only if an invalidate was flagged. Clearing the flag first means repeated
                // runs invalidate at most once per flagged request.
                if (invalidateView.invalidatePending) {
                    invalidateView.invalidatePending = false;
                    invalidateView.invalidate();
                    return;
                }
                return;
            }
            case 18: {
                Activity activity = (Activity) target;
                int i = ChatActivityEnterView.sharedState;
                AndroidUtilities.adjustActivityWindow(activity);
                return;
            }
            case 19: {
                ((Dialog) target).dismiss();
                return;
            }
            case 20: {
                ChatActivityEnterView chatActivityEnterView = ((EnterViewListener) target).enterView;
                int i2 = ChatActivityEnterView.sharedState;
                chatActivityEnterView.refreshControls();
                return;
            }
            case 21: {
                ((DelayedActionView) target).scheduledAction = null;
                return;
            }
            case 22: {
                EditorHost host = (EditorHost) target;
                host.editor.controller.reset();
                return;
            }
            case 23: {
                FileSaver saver = (FileSaver) ((androidx.mediarouter.app.f_2) target).b;
                try {
                    // Saves to outputFile when one is set and calls saveDefault otherwise.
                    // finish() follows either path, but if saving throws, finish() is skipped and
                    // the exception is only logged.
                    File file = saver.outputFile;
                    if (file == null) {
                        saver.saveDefault();
                    } else {
                        saver.saveToFile(file);
                    }
                    saver.finish();
                    return;
                } catch (Exception e) {
                    FileLog.error(e);
                    return;
                }
            }
            case 24: {
                ChatAttachAlertPhotoLayout chatAttachAlertPhotoLayout = ((PhotoLayoutAction) target).layout;
                boolean z = ChatAttachAlertPhotoLayout.cameraInitialized;
                chatAttachAlertPhotoLayout.updateSelection(-1, true);
                return;
            }
            case 25: {
                ChatAttachAlertPhotoLayout photoLayout = ((PhotoLayoutCallback) target).layout;
                View fullscreenView = photoLayout.fullscreenView;
                // System UI visibility is changed only when the fullscreen view exists and the
                // parent alert has not been dismissed.
                if (fullscreenView != null && !photoLayout.parentAlert.isDismissed) {
                    fullscreenView.setSystemUiVisibility(1028);
                    return;
                }
                return;
            }
            case 26: {
                AttachMenuHandler handler = (AttachMenuHandler) target;
                AttachAlertView alertView = handler.alertView;
                // The header item changes only while photos are showing and the photo layout
                // exists. It gets the back icon and localized text, and its right icon is set to
                // 0.
                if (handler.showingPhotos && alertView.photoLayout != null) {
                    MenuSubItem headerItem = alertView.photoLayout.headerItem;
                    headerItem.setIcon(R.drawable.ic_ab_back);
                    headerItem.setText(LocaleController.getString(2131753756, null));
                    headerItem.setRightIcon(0);
                    return;
                }
                return;
            }
            case 27: {
                UiConstants uiConstants = (UiConstants) target;
                // Position -1 and a null object are set together, so the two selection fields stay
                // consistent.
                uiConstants.selectedPosition = -1;
                uiConstants.selectedObject = null;
                return;
            }
            case 28: {
                ((ResettableView) target).reset();
                return;
            }
            // Any code without its own case, including negative values and values above 28, lands
            // here and requires a HideableView target.
            default: {
                ((HideableView) target).setVisibility(View.GONE);
                return;
            }
        }
    }
}
