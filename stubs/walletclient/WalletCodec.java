// Stand-in for the host app's WalletCodec: only the members this project calls.
package walletclient;

public class WalletCodec {
    public static int version;
}
