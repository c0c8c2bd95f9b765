// Stand-in for the host app's TL_keyboard: only the members this project calls.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.TLObject;

public class TL_keyboard {
    public static class RichButtonStyle extends TLObject {
        public boolean link;
    }

    public static class TL_inlineButtonTypeDisabled extends TLObject {
    }

    public static class KeyboardInlineButton extends TLObject {
    }

    public static class KeyboardButtonProto extends TLObject {
    }

    public static class TL_inlineButtonTypeUrl extends TLObject {
        public String url;
    }

    public static class TL_inlineButtonTypeSwitchInline extends TLObject {
    }

    public static class TL_buttonTypeRequestPeer extends TLObject {
    }

    public static class TL_inlineButtonTypeBuy extends TLObject {
    }

    public static class TL_inlineButtonTypeCopy extends TLObject {
    }
}
