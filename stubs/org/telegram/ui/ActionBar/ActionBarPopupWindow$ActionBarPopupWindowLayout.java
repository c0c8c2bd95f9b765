// Stand-in for the host app's ActionBarPopupWindow$ActionBarPopupWindowLayout: only the members this project calls.
package org.telegram.ui.ActionBar;

public class ActionBarPopupWindow$ActionBarPopupWindowLayout extends android.widget.FrameLayout {
    public ActionBarPopupWindow$ActionBarPopupWindowLayout(android.content.Context context) {
        super(context);
    }

    public android.widget.LinearLayout itemsLayout;
    public float backScaleY = 1f;

    public void setBackScaleY(float value) {
        backScaleY = value;
    }

    public int getItemsCount() {
        return itemsLayout == null ? 0 : itemsLayout.getChildCount();
    }

    public PopupSwipeBack swipeBack;

    public PopupSwipeBack getSwipeBack() {
        return swipeBack;
    }
}
