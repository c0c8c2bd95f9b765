/*
 * Runs one of several options-sheet actions, chosen by an action code fixed at construction. Codes
 * 0 to 3 close the sheet and open a section of the host fragment. Any other code applies the
 * host's changes, shows a saved bulletin and then closes the sheet.
 */
package org.telegram.ui.Components;

import android.widget.FrameLayout;

import org.telegram.messenger.BulletinHelper;
import org.telegram.messenger.morphe.R;

public final class ActionRunnable2 implements Runnable {
    public final int action;
    public final OptionsFragment host;
    public final OptionsSheet sheet;

    public ActionRunnable2(OptionsFragment host, OptionsSheet sheet, int i) {
        this.action = i;
        this.host = host;
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        int i = this.action;
        OptionsSheet sheet = this.sheet;
        OptionsFragment host = this.host;
        // Codes map to section numbers as 0→1, 1→2, 2→4 and 3→7, and the sheet is always dismissed
        // before the section opens.
        switch (i) {
            case 0:
                sheet.dismiss();
                host.openSection(1);
                return;
            case 1:
                sheet.dismiss();
                host.openSection(2);
                return;
            case 2:
                sheet.dismiss();
                host.openSection(4);
                return;
            case 3:
                sheet.dismiss();
                host.openSection(7);
                return;
            default:
                // Any code outside 0–3, such as 4, ends up here. The bulletin is built over
                // host.fragmentView cast to FrameLayout, so that view must be a FrameLayout or the
                // cast throws.
                host.applyChanges(true);
                BulletinHelper.showBulletin(null, 2131753912, new BulletinFactory((FrameLayout) host.fragmentView, host.resourcesProvider), R.raw.saved_messages, 36);
                sheet.dismiss();
                return;
        }
    }
}
