// Stand-in for the host app's ReadyToPayCallback: only the members this project calls.
package walletclient;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ReadyToPayCallback extends Binder {
    public final int kind;
    public final TaskCompletionSource completionSource;

    public ReadyToPayCallback(int kind, TaskCompletionSource completionSource) {
        this.kind = kind;
        this.completionSource = completionSource;
    }
}
