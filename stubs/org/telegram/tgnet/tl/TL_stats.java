// Stand-in for the host app's TL_stats: only the members this project calls.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class TL_stats {
    public static class TL_statsGraph extends TLObject {
        public TLRPC.TL_dataJSON json;
    }

    public static class TL_statsGraphError extends TLObject {
        public String error;
    }

    public static class TL_loadAsyncGraph extends TLObject {
    }
}
