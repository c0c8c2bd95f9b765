// Stand-in for the host app's SettingsRef: only the members this project calls.
package org.telegram.ui;

import android.content.Context;

import org.telegram.ui.ActionBar.AlertDialogWindow;

public class SettingsRef {
    public Context context;
    public boolean active;
    public AuthRef auth;
    public AlertDialogWindow currentDialog;
    public Boolean loadingResult;

    public boolean isActive() {
        return active;
    }

    public Context getContext() {
        return context;
    }

    public void finishLoading(boolean success) {
        loadingResult = success;
    }
}
