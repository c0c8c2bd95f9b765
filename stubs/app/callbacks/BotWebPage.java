// Stand-in for the host app's BotWebPage: only the members this project calls.
package app.callbacks;

import org.telegram.ui.web.WebViewHolder;

public class BotWebPage {
    public WebProgressView progressView;
    public WebViewHolder webViewHolder;
    public int currentAccount;
    public long botId;
}
