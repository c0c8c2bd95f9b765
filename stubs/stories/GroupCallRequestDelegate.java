// Stand-in for the host app's GroupCallRequestDelegate: only the members this project calls.
package stories;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class GroupCallRequestDelegate implements RequestDelegate {
    public final GroupCallSession call;
    public final int tag;

    public GroupCallRequestDelegate(GroupCallSession call, int tag) {
        this.call = call;
        this.tag = tag;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
    }
}
