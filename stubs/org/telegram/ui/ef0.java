// Stand-in for the host app's ef0 (the login screen): only the members this project calls.
package org.telegram.ui;

import android.app.Activity;

import org.telegram.tgnet.TLRPC;

public class ef0 {
    public int currentAccount;
    public Activity parentActivity;
    public boolean E;
    public int G;

    public int getCurrentAccount() {
        return currentAccount;
    }

    public Activity getParentActivity() {
        return parentActivity;
    }

    public void G1(TLRPC.TL_auth_authorization authorization, boolean afterSignup) {
    }
}
