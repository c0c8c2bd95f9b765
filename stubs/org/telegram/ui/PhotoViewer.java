// Stand-in for the host app's PhotoViewer: only the members this project calls.
package org.telegram.ui;

import android.app.Activity;

public class PhotoViewer {
    public static android.graphics.drawable.Drawable[] drawableCache;

    /**
     * Does nothing in this stub, unlike the host app's PhotoViewer, where closePhoto closes the
     * open viewer and animates the close when animated is true.
     */
    public void closePhoto(boolean animated, boolean fromEditMode) {
    }

    public Activity parentActivity;

    private static PhotoViewer instance;

    public static synchronized PhotoViewer getInstance() {
        if (instance == null) {
            instance = new PhotoViewer();
        }
        return instance;
    }

    public void hide(boolean animated, boolean fromEditMode) {
    }

    public EndPreviewView endFramePreview;
    public org.telegram.ui.Components.VideoPlayer videoPlayer;

    public static android.graphics.drawable.Drawable[] sharedDrawables;

    public android.app.Dialog currentDialog;

    public static android.graphics.drawable.Drawable[] progressDrawables;
    public static android.graphics.drawable.Drawable[] drawables;
    public android.content.Context activityContext;
    public android.widget.FrameLayout containerView;
    public org.telegram.ui.ActionBar.ActionBarTheme2 resourcesProvider;

    public final java.util.ArrayList<Object> mediaEntries = new java.util.ArrayList<>();
    public int currentIndex;
    public paint.CutoutController cutoutController;
    public final CenterImage centerImage = new CenterImage();
    public CutoutToolbar cutoutToolbar;
    public android.view.TextureView textureView;
    public boolean textureSwitchPending;
    public int textureState;
    public boolean awaitingTexture;
    public paint.PaintView paintView;
    public final KeyboardNotifier keyboardNotifier = new KeyboardNotifier();
    public android.animation.ValueAnimator paintTranslationAnimator;
    public float paintTranslationY;
    public int currentEditMode;
    public android.animation.AnimatorSet keyboardAnimatorSet;
    public org.telegram.ui.Components.ActionPanel actionPanel;
    public final SelectionState selectionState = new SelectionState();
    public CaptionEdit topCaptionEdit;
    public CaptionEdit captionEdit;
    public android.view.View floatingPanel;
    public android.view.View bottomContainer;
    public android.view.View topBar;
    public android.view.View topShadow;
    public android.view.View topGradient;
    public boolean editingStateUpdated;
    private static int requestTagCounter;

    public void updateEditingState(boolean animated, boolean force) {
        editingStateUpdated = true;
    }

    public void selectCurrentItem() {
        selectionState.selected.add(currentIndex);
    }

    public void setEditMode(int mode, boolean animated) {
        currentEditMode = mode;
    }

    /** A new tag for each request. */
    public static synchronized String nextRequestTag() {
        return String.valueOf(++requestTagCounter);
    }

    /** The viewer's centre image: holds the bitmap shown. */
    public static class CenterImage {
        public android.graphics.Bitmap bitmap;
        public int orientation;

        public android.graphics.Bitmap getBitmap() {
            return bitmap;
        }

        public void setImageBitmap(android.graphics.Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /** The cutout tool bar. */
    public static class CutoutToolbar extends android.view.View {
        public boolean undoCutState;

        public CutoutToolbar(android.content.Context context) {
            super(context);
        }

        public void setUndoCutState(boolean state) {
            undoCutState = state;
        }
    }

    /** Tells whether the keyboard is shown. */
    public static class KeyboardNotifier {
        public boolean keyboardVisible;

        public boolean isKeyboardVisible() {
            return keyboardVisible;
        }
    }

    /** The selected item indexes. */
    public static class SelectionState {
        public final java.util.HashSet<Integer> selected = new java.util.HashSet<>();

        public boolean isSelected(int index) {
            return selected.contains(index);
        }
    }

    /** A caption field. */
    public static class CaptionEdit extends android.view.View {
        public android.view.View hintView;
        public Integer timer;
        public int editTextHeight;

        public CaptionEdit(android.content.Context context) {
            super(context);
        }

        public void setTimer(Integer timer) {
            this.timer = timer;
        }

        public int getEditTextHeight() {
            return editTextHeight;
        }
    }
}
