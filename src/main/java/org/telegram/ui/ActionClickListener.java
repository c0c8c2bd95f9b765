/*
 * Handles the two buttons of a language-pack screen, with the branch picked by mode. Mode 0 opens
 * an AuthRef screen and marks the fragment finished. Any other mode applies the selected language
 * behind a progress dialog. Both branches do nothing while the fragment's busy flag is set, and
 * both set it before acting, so repeated taps are ignored.
 */
package org.telegram.ui;

import android.view.View;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.ProgressDialogObserver;
import org.telegram.ui.ActionBar.AlertDialog;

public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final LangPackRef fragment;

    public ActionClickListener(LangPackRef langPackRef, int i) {
        this.mode = i;
        this.fragment = langPackRef;
    }

    public final void onClick(View v) {
        switch (mode) {
            case 0:
                LangPackRef owner = fragment;
                if (owner.busy) {
                    return;
                }
                owner.busy = true;
                owner.presentFragment(new AuthRef(), true);
                owner.finished = true;
                return;
            default:
                LangPackRef langFragment = fragment;
                if (langFragment.busy) {
                    return;
                }
                // With no language selected the tap does nothing and busy stays false, so the user
                // can pick one and tap again.
                if (langFragment.selectedLanguage != null) {
                    langFragment.busy = true;
                    AlertDialog progressDialog = new AlertDialog(3, v.getContext(), null);
                    progressDialog.canCancel = false;
                    progressDialog.showDelayed(1000L);
                    // The observer is registered before applyLanguage runs, so it is already
                    // listening if event 274 is posted during that call.
                    NotificationCenter.getGlobalInstance().addObserver(new ProgressDialogObserver(langFragment, progressDialog, 1), 274);
                    LocaleController.getInstance().applyLanguage(langFragment.selectedLanguage, true, false, langFragment.currentAccount);
                }
        }
    }
}
