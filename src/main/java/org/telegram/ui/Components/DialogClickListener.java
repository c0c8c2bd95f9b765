/*
 * Handles a choice made in a mode dialog. The clicked index becomes a mode saved for this dialog
 * and topic on the selected account, and a confirmation bulletin follows when the fragment can
 * show one.
 */
package org.telegram.ui.Components;

import android.content.DialogInterface;

import org.telegram.messenger.DialogSettingsController;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ResourcesProvider;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final long dialogId;
    public final long topicId;
    public final BaseFragment fragment;
    public final ResourcesProvider resourcesProvider;

    public DialogClickListener(long dialogId, long topicId, BaseFragment fragment, ResourcesProvider resourcesProvider) {
        this.dialogId = dialogId;
        this.topicId = topicId;
        this.fragment = fragment;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Indexes 0, 1 and 2 map to themselves, and any other index, such as 5 or -1, becomes mode
        // 3.
        int mode = i == 0 ? 0 : i == 1 ? 1 : i == 2 ? 2 : 3;
        DialogSettingsController.getInstance(UserConfig.selectedAccount).setDialogMode(this.dialogId, mode, this.topicId);
        // The mode is saved whether or not the bulletin can be shown.
        if (BulletinFactory.canShowBulletin(this.fragment)) {
            BulletinFactory.createModeBulletin(this.fragment, mode, 0, this.resourcesProvider).show();
        }
    }
}
