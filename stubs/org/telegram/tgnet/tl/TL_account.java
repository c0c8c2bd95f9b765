// Stand-in for the host app's TL_account: only the members this project calls.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.TLObject;

public class TL_account {
    public static class updateStatus extends TLObject {
        public boolean offline;
    }
}
