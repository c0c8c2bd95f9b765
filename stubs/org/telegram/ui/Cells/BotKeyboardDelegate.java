// Stand-in for the host app's BotKeyboardDelegate: only the members this project calls.
package org.telegram.ui.Cells;

import org.telegram.messenger.KeyboardButtonInfo;
import org.telegram.tgnet.TLObject;

public interface BotKeyboardDelegate {
    void onKeyboardButton(BotKeyboardView view, KeyboardButtonInfo button);

    void onInlineButton(BotKeyboardView view, TLObject button);
}
