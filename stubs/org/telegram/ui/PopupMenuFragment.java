// Stand-in for the host app's PopupMenuFragment: only the members this project calls.
package org.telegram.ui;

public class PopupMenuFragment {
    public org.telegram.ui.ActionBar.ActionBarPopupWindow$ActionBarPopupWindowLayout popupLayout;
    public float popupProgress;
    public android.animation.Animator popupAnimator;
}
