// Stand-in for the host app's TextMeasurer: only the members this project calls.
package org.telegram.messenger;

import org.telegram.tgnet.tl.TL_iv;

public class TextMeasurer {
    public static int textFlags(int a, int b) {
        return 0;
    }

    public CharSequence buildText(TL_iv.RichText text, int flags) {
        return null;
    }
}
