// Stand-in for the host app's InlineButtonInfo: only the members this project calls.
package org.telegram.messenger;

import org.telegram.tgnet.TLObject;

public class InlineButtonInfo extends ButtonInfo {
    public TLObject button;
}
