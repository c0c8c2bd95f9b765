// Stand-in for the host app's ActionBarHost: only the members this project calls.
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.content.Context;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;

public class ActionBarHost extends j2_2 {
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
}
