// Stand-in for the host app's WebViewHolder: only the members this project calls.
package org.telegram.ui.web;

import android.webkit.WebView;

import org.telegram.tgnet.TLRPC;

public class WebViewHolder {
    public WebView webView;
    public int currentAccount;
    public TLRPC.User botUser;

    public WebView getWebView() {
        return webView;
    }

    public void setBotUser(TLRPC.User user) {
        botUser = user;
    }

    public void loadBot(int account, long botId) {
    }
}
