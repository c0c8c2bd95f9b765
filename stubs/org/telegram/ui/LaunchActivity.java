// Stand-in for the host app's LaunchActivity: only the members this project calls.
package org.telegram.ui;

import android.app.Activity;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.ActionBarHost;

public class LaunchActivity extends Activity {
    /** The stand-in has no layout to show a fragment in, so nothing is presented. */
    public boolean presentFragment(org.telegram.ui.ActionBar.BaseFragment fragment) {
        return false;
    }

    public static String pendingLink;
    public static LaunchActivity instance;
    public static LaunchActivity D1;
    public static final ArrayList<ActionBarHost> fragmentsStack = new ArrayList<>();

    public final GiftsRefresher giftsRefresher = new GiftsRefresher();
    public java.util.HashMap primaryLinkMap;
    public java.util.HashMap secondaryLinkMap;

    public void openResolvedLink(org.telegram.messenger.LinkTarget first, org.telegram.messenger.LinkTarget second, String url) {
    }

    public static ActionBarHost getLastFragment() {
        return fragmentsStack.isEmpty() ? null : fragmentsStack.get(fragmentsStack.size() - 1);
    }

    public static ActionBarHost getTopFragment() {
        return getLastFragment();
    }

    public static ActionBarHost getVisibleFragment() {
        return getLastFragment();
    }

    public static ActionBarHost getCurrentFragment() {
        return getLastFragment();
    }

    public static ActionBarHost O() {
        return getLastFragment();
    }

    public static String startAction;

    public static String currentToken;
}
