// Stand-in for the host app's WalletServiceProxy: only the members this project calls.
package walletclient;

import internal.BinderProxy;

public class WalletServiceProxy extends BinderProxy {
}
