// Stand-in for the host app's GroupCallSession: only the members this project calls.
package stories;

import org.telegram.tgnet.TLRPC;

public class GroupCallSession {
    public boolean discarded;
    public TLRPC.InputGroupCall inputCall;
    public int currentAccount;
    public boolean left;

    public void leave() {
        left = true;
    }
}
