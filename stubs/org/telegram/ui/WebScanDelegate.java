// Stand-in for the host app's WebScanDelegate: only the members this project calls.
package org.telegram.ui;

public interface WebScanDelegate {
    String getUrl();

    void onQrTextReceived(String text);

    void onAttach();

    void onDismiss();

    boolean canGoBack();

    boolean shouldOverrideLink(String url, LinkContext context);
}
