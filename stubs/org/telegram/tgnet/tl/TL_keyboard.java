// Stand-in for the host app's TL_keyboard: only the members this project calls.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.TLObject;

public class TL_keyboard {
    public static class RichButtonStyle extends TLObject {
        public boolean link;
    }

    public static class TL_inlineButtonTypeDisabled extends TLObject {
    }
}
