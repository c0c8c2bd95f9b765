/*
 * A menu item view whose accessibility node carries the text of its owner's title view. The
 * constructors fix the owner and a type code, and onInitializeAccessibilityNodeInfo uses that code
 * to choose which class to cast the owner to before reading its title.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ActionBarTheme2;
import org.telegram.ui.ActionBar.MenuHost;
import org.telegram.ui.ActionBar.MenuItemView;
import org.telegram.ui.OutgoingMessageStyle;

import views.TitleLayout;

public final class AccessibleTextLayout extends MenuItemView {
    public final Object owner;
    public final int layoutType;

    /**
     * The type code comes from resId. Codes 0 and 1 require a ChatAttachAlertPhotoLayout or
     * AttachHeaderLayout owner, and any code other than 0 to 2 requires a TitleLayout, or the cast
     * in onInitializeAccessibilityNodeInfo fails.
     */
    public AccessibleTextLayout(FrameLayout owner, Context context, MenuHost actionBar, ActionBarTheme2 provider, int resId) {
        super(context, actionBar, 0, 0, false, provider);
        this.layoutType = resId;
        switch (layoutType) {
            default:
                this.owner = owner;
                break;
        }
    }

    public AccessibleTextLayout(OutgoingMessageStyle owner, Context context, MenuHost actionBar) {
        super(context, actionBar, 0);
        // Code 2 matches the OutgoingMessageStyle branch of onInitializeAccessibilityNodeInfo.
        this.layoutType = 2;
        this.owner = owner;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        // Each branch lets super fill the node first and then replaces its text with the owner's
        // title, so the title wins over whatever super set.
        switch (layoutType) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(info);
                info.setText(((ChatAttachAlertPhotoLayout) owner).titleView.getText());
                break;
            case 1:
                super.onInitializeAccessibilityNodeInfo(info);
                info.setText(((AttachHeaderLayout) owner).titleView.getText());
                break;
            case 2:
                super.onInitializeAccessibilityNodeInfo(info);
                info.setText(((OutgoingMessageStyle) owner).titleView.getText());
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(info);
                info.setText(((TitleLayout) owner).titleView.getText());
                break;
        }
    }
}
