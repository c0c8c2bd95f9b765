// Stand-in for the host app's WalletResultCallback: only the members this project calls.
package org.telegram.ui.Wallet;

public class WalletResultCallback {
    public final boolean[] answered;
    public final Object onAnswer;

    public WalletResultCallback(boolean[] answered, Object onAnswer) {
        this.answered = answered;
        this.onAnswer = onAnswer;
    }
}
