/*
 * Runs deferred UI actions on a sheet host, one per kind: detaching its window, finishing open
 * transitions, closing or showing it, advancing a fake loading bar, and opening a full-screen web
 * sheet. Several kinds only re-post kind 2 or call into the host's sheet controller. All the
 * shared state, such as the transition view, the animation state and the progress runnable, lives
 * on the host.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.SheetParams;
import org.telegram.ui.Components.StoryBarExpanding;
import org.telegram.ui.web.WebSheet;

/**
 * Runs one of several actions on a {@link SheetHost}; {@code kind} selects the action.
 */
public final class ViewTask implements Runnable {
    /**
     * Values 0 to 10 select a case; any other value opens the web sheet in the default branch.
     */
    public final int kind;
    public final SheetHost owner;

    public ViewTask(SheetHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SheetHost host = this.owner;
                try {
                    // The window is removed only while it still has a parent, so a repeated call
                    // does nothing. Failures from the window manager are logged instead of thrown.
                    if (host.windowView.getParent() != null) {
                        WindowManager wm = (WindowManager) host.activity.getSystemService(Context.WINDOW_SERVICE);
                        wm.removeView(host.windowView);
                    }
                } catch (Exception e) {
                    FileLog.e(e);
                }
                break;
            }
            case 1: {
                SheetHost host = this.owner;
                View toStartView = host.transitionView;
                // The layer type is cleared only when both the transition view and the window
                // still exist; then the animation state is reset and the keyboard is hidden.
                if (toStartView != null && host.windowView != null) {
                    toStartView.setLayerType(View.LAYER_TYPE_NONE, null);
                    host.animationState = 0;
                    AndroidUtilities.hideKeyboard(host.activity.getCurrentFocus());
                }
                break;
            }
            case 2:
                this.owner.closeNow();
                break;
            case 3: {
                SheetHost host = this.owner;
                StoryBarExpanding progress = host.loadingLayout.progressBar;
                // Moves the bar toward 70%, slowing down near the target. From 0.3 the gap is 0.4,
                // so it steps by 0.02; from 0.5 the gap is 0.2, below 0.25, so it steps by 0.01.
                float progressDiff = 0.7f - progress.getCurrentProgress();
                if (progressDiff > 0) {
                    if (progressDiff < 0.25f) {
                        progressDiff = 0.01f;
                    } else {
                        progressDiff = 0.02f;
                    }
                    progress.setProgress(true, progress.getCurrentProgress() + progressDiff);
                    // Reschedules the host's progress runnable every 100 ms; it stops once the bar
                    // reaches 0.7, since the gap is then no longer positive.
                    AndroidUtilities.runOnUIThread(host.progressRunnable, 100);
                }
                break;
            }
            case 4:
                // Re-posts kind 2, so closeNow runs on a later pass of the UI loop rather than
                // inside the current callback.
                AndroidUtilities.runOnUIThread(new ViewTask(this.owner, 2));
                break;
            case 5:
                AndroidUtilities.runOnUIThread(new ViewTask(this.owner, 2));
                break;
            case 6:
                this.owner.sheetController.close(true);
                break;
            case 7:
                this.owner.sheetController.close(true);
                break;
            case 8:
                this.owner.showInternal();
                break;
            case 9:
                this.owner.hideInternal();
                break;
            case 10: {
                SheetHost host = this.owner;
                View fromStartView = host.transitionView;
                // Only when a transition view exists is the layer reset and the open-finished hook
                // called.
                if (fromStartView != null) {
                    fromStartView.setLayerType(View.LAYER_TYPE_NONE, null);
                    host.animationState = 0;
                    host.onOpenFinished();
                }
                break;
            }
            default: {
                // If no fragment is on screen, nothing is shown.
                ActionBarHost fragment = LaunchActivity.getLastFragment();
                if (fragment != null) {
                    SheetParams params = new SheetParams();
                    params.fullscreen = true;
                    fragment.showAsSheet(new WebSheet(new SheetAction(this.owner, 3)), params);
                }
                break;
            }
        }
    }
}
