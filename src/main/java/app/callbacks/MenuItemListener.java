/*
 * Routes item ids given to b() for a BotSheet, with the behaviour fixed by a mode chosen at
 * construction. In mode 0, id -1 first lets the sheet content take the back press, and the
 * collapse item minimizes the sheet. In any other mode only -1 has an effect, and it finishes the
 * sheet.
 */
package app.callbacks;

import org.telegram.messenger.morphe.R;
import org.telegram.ui.ActionBar.k_2;

public final class MenuItemListener extends k_2 {
    public final int mode;
    public final BotSheet owner;

    public MenuItemListener(BotSheet owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // org.telegram.ui.ActionBar.k_2
    public final void b(int i) {
        int mode = this.mode;
        BotSheet owner = this.owner;
        // Mode 0 closes the sheet only when the content declines the back press. Every other mode
        // finishes on -1 at once and ignores all other ids.
        switch (mode) {
            case 0:
                if (i == -1) {
                    if (!owner.content.onBackPressed()) {
                        owner.finish();
                        return;
                    }
                    return;
                } else {
                    if (i != R.id.menu_collapse_bot) {
                        return;
                    }
                    // The flag is set first so it is already true while dismiss(true) runs.
                    owner.minimizing = true;
                    owner.dismiss(true);
                    return;
                }
            default:
                if (i == -1) {
                    owner.finish();
                    return;
                }
                return;
        }
    }
}
