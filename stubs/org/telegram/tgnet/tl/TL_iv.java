// Stand-in for the host app's TL_iv: only the members this project calls.
package org.telegram.tgnet.tl;

import java.util.ArrayList;

import org.telegram.tgnet.TLObject;

public class TL_iv {
    public static class RichText extends TLObject {
    }

    public static class textConcat extends RichText {
        public ArrayList<RichText> texts = new ArrayList<>();
    }

    public static class textCustomEmoji extends RichText {
    }

    public static class textButton extends RichText {
        public RichText text;
        public TLObject type;
        public TL_keyboard.RichButtonStyle style;
    }

    public static class PageBlock extends TLObject {
    }

    public static class pageBlockEmbed extends PageBlock {
        public String url;
    }
}
