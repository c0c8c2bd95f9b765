// Stand-in for the host app's TaggedRequestCallback: only the members this project calls.
package callbacks;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class TaggedRequestCallback implements RequestDelegate {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int tag;

    public TaggedRequestCallback(Object first, Object second, Object third, Object fourth, int tag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.tag = tag;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
    }
}
