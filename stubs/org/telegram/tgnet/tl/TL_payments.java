// Stand-in for the host app's TL_payments: only the members this project calls.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.TLObject;

public class TL_payments {
    public static class starRefProgram extends TLObject {
        public long bot_id;
    }
}
