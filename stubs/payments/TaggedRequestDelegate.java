// Stand-in for the host app's TaggedRequestDelegate: only the members this project calls.
package payments;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class TaggedRequestDelegate implements RequestDelegate {
    public final int tag;
    public final Object first;
    public final Object second;

    public TaggedRequestDelegate(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
    }
}
