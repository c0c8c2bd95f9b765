// Stand-in for the host app's WalletSheetTask: only the members this project calls.
package wallet;

import android.content.Context;

import org.json.JSONObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarTheme2;
import org.telegram.ui.Wallet.WalletResultCallback;

public class WalletSheetTask implements Runnable {
    public final boolean[] finished;
    public final Context context;
    public final int account;
    public final TLRPC.User bot;
    public final JSONObject params;
    public final ActionBarTheme2 resourcesProvider;
    public final WalletResultCallback callback;
    public final int kind;

    public WalletSheetTask(boolean[] finished, Context context, int account, TLRPC.User bot, JSONObject params, ActionBarTheme2 resourcesProvider, WalletResultCallback callback, int kind) {
        this.finished = finished;
        this.context = context;
        this.account = account;
        this.bot = bot;
        this.params = params;
        this.resourcesProvider = resourcesProvider;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
