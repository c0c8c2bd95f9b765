// Stand-in for the host app's ProfileActivity: only the members this project calls.
package org.telegram.ui;

import android.graphics.RectF;

import org.telegram.ui.ActionBar.ActionBarHost;

public class ProfileActivity extends ActionBarHost {
    public android.view.View coverView;
    public boolean overlayShown;
    public Object sharedMediaPreloader;

    public ProfileActivity() {
    }

    public ProfileActivity(android.os.Bundle args, Object sharedMediaPreloader) {
        this.arguments = args;
        this.sharedMediaPreloader = sharedMediaPreloader;
    }

    public void setOverlayShown(boolean shown) {
        this.overlayShown = shown;
    }

    public void updateOverlay(boolean animated) {
    }

    public static void handleChipClick(ProfileActivity activity, int type, float x, float y) {
    }

    public static final RectF tempRect = new RectF();
    public static final RectF sharedRect = new RectF();

    public long dialogId;

    public static ProfileActivity of(long dialogId) {
        ProfileActivity fragment = new ProfileActivity();
        fragment.dialogId = dialogId;
        return fragment;
    }

    public void updateHeaderLayout() {
    }

    public void updateHeaderViews() {
    }

    public static final RectF tmpRect = new RectF();

    public android.widget.CompoundButton toggle;
    public org.telegram.ui.Components.AnimatedIconDrawable iconDrawable;
    public org.telegram.ui.Components.AnimatedIconDrawable secondIconDrawable;
    public org.telegram.ui.Components.ChipLayout chipLayout;
    public org.telegram.ui.Components.AnimatedIconView iconView;
    public org.telegram.ui.Cells.ImageTextCell iconCell;
}
