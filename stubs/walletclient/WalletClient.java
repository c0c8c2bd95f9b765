// Stand-in for the host app's WalletClient: only the members this project calls.
package walletclient;

import android.os.Bundle;

public class WalletClient {
    public Object service;
    public Bundle options = new Bundle();

    public Object getService() {
        return service;
    }

    public Bundle getOptions() {
        return options;
    }
}
