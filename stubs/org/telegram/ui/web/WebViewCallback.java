// Stand-in for the host app's WebViewCallback: only the members this project calls.
package org.telegram.ui.web;

public class WebViewCallback implements Runnable {
    public final WebViewHolder holder;
    public final int kind;

    public WebViewCallback(WebViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
