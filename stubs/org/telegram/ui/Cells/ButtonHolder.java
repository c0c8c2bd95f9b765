// Stand-in for the host app's ButtonHolder: only the members this project calls.
package org.telegram.ui.Cells;

public class ButtonHolder {
    public final BotKeyboardView view;
    public final int type;

    public ButtonHolder(BotKeyboardView view, int type) {
        this.view = view;
        this.type = type;
    }
}
