// Stand-in for the host app's TextStyleSpan: only the members this project calls.
package org.telegram.messenger;

public class TextStyleSpan {
    public int styleFlags;

    public TextStyleSpan(int styleFlags) {
        this.styleFlags = styleFlags;
    }
}
