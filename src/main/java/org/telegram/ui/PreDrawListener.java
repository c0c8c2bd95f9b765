/*
 * A pre-draw hook that, by action code, invalidates a content view, refreshes a profile header, or
 * updates a chat list layout. It always returns true, so the pending draw goes ahead.
 */
package org.telegram.ui;

import android.graphics.RectF;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int action;
    public final Object target;

    public PreDrawListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                // For code 0, target must be a ViewHolderWrapper; its owner's content view is
                // invalidated.
                ThemedView.getContentView(((ViewHolderWrapper) target).owner).invalidate();
                return true;
            case 1:
                ProfileActivity profileActivity = (ProfileActivity) target;
                RectF rectF = ProfileActivity.tempRect;
                // The header layout is updated before the header views.
                profileActivity.updateHeaderLayout();
                profileActivity.updateHeaderViews();
                return true;
            default:
                ((ChatListFragment) target).updateLayout();
                return true;
        }
    }
}
