/*
 * Lets WebView JavaScript call postEvent, which runs off the main thread, by posting a kind-20
 * WalletDispatchRunnable with the event type to the main thread.
 */
package org.telegram.ui;

import android.webkit.JavascriptInterface;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Wallet.WalletDispatchRunnable;

public final class WebEventBridge {
    public final WebHost host;

    public WebEventBridge(WebHost host) {
        this.host = host;
    }

    @JavascriptInterface
    public void postEvent(String eventType, String eventData) {
        // Only eventType is forwarded.
        AndroidUtilities.runOnMainThread(new WalletDispatchRunnable(20, this, eventType));
    }
}
