// Stand-in for the host app's ActionBarLayout: only the members this project calls.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.content.DialogInterface;

import browser.ButtonProgress;

public class ActionBarLayout {
    public int type;
    public Context context;
    public ActionBarTheme2 resourcesProvider;
    public CharSequence title;
    public CharSequence message;
    public DialogInterface.OnDismissListener onDismissListener;

    public ActionBarLayout() {
    }

    public ActionBarLayout(int type, Context context, ActionBarTheme2 resourcesProvider) {
        this.type = type;
        this.context = context;
        this.resourcesProvider = resourcesProvider;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public void showDelayed(long delay) {
    }

    public boolean canceledOnTouchOutside = true;

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public void show() {
    }

    public void dismiss() {
    }

    public ButtonProgress getButton(int which, boolean a, boolean b) {
        return null;
    }

    /** The stand-in builds no button views. */
    public android.view.View getButton(int which) {
        return null;
    }
}
