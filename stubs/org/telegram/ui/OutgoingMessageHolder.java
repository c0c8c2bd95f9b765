// Stand-in for the host app's OutgoingMessageHolder: only the members this project calls.
package org.telegram.ui;

public class OutgoingMessageHolder {
    public OutgoingMessageStyle style;

    public OutgoingMessageHolder(OutgoingMessageStyle style) {
        this.style = style;
    }
}
