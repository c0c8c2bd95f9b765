/*
 * Handles the options menu for one theme in a themes list, with the choice given by which. 0
 * shares it; 1 saves a local theme or shows a share link for an uploaded one; 2 opens the editor;
 * 3 asks for confirmation before deleting. Every choice is ignored once the host has no parent
 * activity.
 */
package org.telegram.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.AlertDialog$Builder;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeInfo;
import org.telegram.ui.ActionBar.ThemeUtils;
import org.telegram.ui.Components.MenuPopupHelper;
import org.telegram.ui.Components.ShareLinkAlert;

public final class ThemeOptionsClickListener implements DialogInterface.OnClickListener {

    public final ThemesListView owner;
    public final ThemeInfo theme;
    public final ThemeCell listener;

    public ThemeOptionsClickListener(ThemesListView themesListView, ThemeInfo themeInfo, ThemeCell themeCell) {
        this.owner = themesListView;
        this.theme = themeInfo;
        this.listener = themeCell;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ActionBarHost host = owner.fragment;
        if (host.getParentActivity() != null) {
            if (which == 0) {
                // which is 0 on this path, so the mode argument passed is always 1.
                MenuPopupHelper.shareTheme(host, which == 0 ? 1 : 2, theme.name, theme);
                return;
            }

            if (which == 1) {
                ThemeInfo themeInfo = theme;
                // A theme without info is saved through MessagesController, and themeListUpdated
                // is posted with its name and the theme so listeners refresh.
                if (themeInfo.info == null) {
                    host.getMessagesController().saveTheme(themeInfo.name, themeInfo);
                    NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.themeListUpdated, new Object[]{themeInfo.name, themeInfo});
                    return;
                }
                String link = "https://" + host.getMessagesController().linkPrefix + "/addtheme/" + theme.info.slug;
                host.showDialog(new ShareLinkAlert(host.getParentActivity(), null, link, false, link, false, null));

                return;
            }

            if (which == 2) {
                // The editor opens on the same ThemeInfo object, not a copy made here.
                host.presentFragment(new ThemeEditorActivity(theme.name, theme, false));
                return;
            }

            if (which == 3 && host.getParentActivity() != null) {
                AlertDialog$Builder builder = new AlertDialog$Builder(host.getParentActivity());
                builder.dialog.title = LocaleController.getString(R.string.DeleteThemeTitle, "DeleteThemeTitle");
                builder.dialog.message = LocaleController.getString(R.string.DeleteThemeAlert, "DeleteThemeAlert");
                // The deletion itself is left to DialogActionListener with code 22, which runs
                // only if Delete is tapped. Cancel has no listener.
                builder.setPositiveButton(LocaleController.getString(R.string.Delete, "Delete"), new DialogActionListener(this.owner, this.listener, theme, 22));
                builder.setNegativeButton(LocaleController.getString(R.string.Cancel, "Cancel"), null);
                AlertDialog alertDialog = builder.dialog;

                host.showDialog(alertDialog);
                // The button is looked up after showDialog; the positive button is Delete. The
                // null check skips recolouring when no button view is returned.
                TextView textView = (TextView) alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (textView != null) {
                    // Tints the Delete label with the theme's destructive text colour.
                    ThemeUtils.applyTextColor(textView, Theme.key_destructiveText, null);
                }
            }
        }
    }
}
