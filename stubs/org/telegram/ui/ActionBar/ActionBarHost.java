// Stand-in for the host app's ActionBarHost: only the members this project calls.
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.content.Context;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;

public class ActionBarHost extends BaseFragment {
    public Activity parentActivity;
    public ActionBarTheme2 resourceProvider;

    public Activity getParentActivity() {
        return parentActivity;
    }

    public Context getContext() {
        return parentActivity;
    }

    public ActionBarTheme2 getResourceProvider() {
        return resourceProvider;
    }

    /** The stand-in has no window to show a dialog in, so nothing is shown. */
    public ActionBarLayout showDialog(ActionBarLayout dialog) {
        return null;
    }

    public void showAsSheet(ActionBarHost fragment, SheetParams params) {
    }

    public void finishFragment() {
    }

    public void removeSelfFromStack() {
    }

    public MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }

    public UserConfig getUserConfig() {
        return UserConfig.getInstance(currentAccount);
    }

    public NavigationLayout parentLayout;

    public NavigationLayout getParentLayout() {
        return parentLayout;
    }

    public int getThemedColor(int key) {
        return Theme.getColor(key, resourceProvider);
    }

    public void onFragmentDestroy() {
    }

    public org.telegram.messenger.NotificationCenter getNotificationCenter() {
        return org.telegram.messenger.NotificationCenter.getInstance(currentAccount);
    }

    public org.telegram.messenger.MessagesStorage getMessagesStorage() {
        return org.telegram.messenger.MessagesStorage.getInstance(currentAccount);
    }

    public void setParentLayout(NavigationLayout layout) {
        parentLayout = layout;
    }

    public boolean fragmentCreated;

    public boolean onFragmentCreate() {
        fragmentCreated = true;
        return true;
    }

    public android.view.View fragmentView;

    public android.view.View getFragmentView() {
        return fragmentView;
    }

    /** The stand-in's view is a plain frame on the given context. */
    public android.view.View performCreateView(Context context) {
        fragmentView = new android.widget.FrameLayout(context);
        return fragmentView;
    }

    public Object simpleMenuOverlayHost;

    public void setSimpleMenuOverlayHost(Object host) {
        simpleMenuOverlayHost = host;
    }

    public String titleOverlayText;
    public int titleOverlayResId;
    public Runnable titleOverlayAction;

    public void setTitleOverlayText(String text, int resId, Runnable action) {
        titleOverlayText = text;
        titleOverlayResId = resId;
        titleOverlayAction = action;
    }

    public boolean hasOwnBackground() {
        return false;
    }
}
