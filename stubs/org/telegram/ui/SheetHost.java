// Stand-in for the host app's SheetHost: only the members this project calls.
package org.telegram.ui;

import android.app.Activity;
import android.view.View;

import org.telegram.ui.Components.StoryBarExpanding;

public class SheetHost {
    public Activity activity;
    public View windowView;
    public View transitionView;
    public int animationState;
    public Runnable progressRunnable;
    public LoadingLayout loadingLayout = new LoadingLayout();
    public SheetController sheetController = new SheetController();

    public void closeNow() {
    }

    public void showInternal() {
    }

    public void hideInternal() {
    }

    public void onOpenFinished() {
    }

    public static class LoadingLayout {
        public StoryBarExpanding progressBar = new StoryBarExpanding();
    }

    public static class SheetController {
        public void close(boolean animated) {
        }
    }
}
