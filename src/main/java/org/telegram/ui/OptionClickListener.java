/*
 * Turns a click into one of several actions on an AttachFragment, chosen by the integer code fixed
 * when the listener is built. One class serves many buttons, each instance tied to one owner and
 * one code. Most codes write a new value into fragment.mode and then call applyMode(). The rest
 * call a fragment action, open a camera screen, show a confirmation dialog, or forward the click
 * to actionButton.
 */
package org.telegram.ui;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.AlertDialog$Builder;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeUtils;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 15 each have their own case; any other value runs the default branch, which acts
     * like code 6.
     */
    public final int action;
    public final AttachFragment owner;

    public OptionClickListener(AttachFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AttachFragment fragment = this.owner;
        // Mode codes map as: 0 → mode 2, 2 → mode 3, 3 → mode 1, 4 and 8 → mode 4, 7 → mode 0.
        switch (action) {
            case 0:
                // The field is set before applyMode() is called, so applyMode runs with the new
                // mode already in place; in the other order it would see the old value.
                fragment.mode = 2;
                fragment.applyMode();
                return;
            case 1:
                fragment.performPrimaryAction();
                return;
            case 2:
                fragment.mode = 3;
                fragment.applyMode();
                return;
            case 3:
                fragment.mode = 1;
                fragment.applyMode();
                return;
            case 4:
                fragment.mode = 4;
                fragment.applyMode();
                return;
            case 5:
                // Without PERMISSION_GRANTED for the camera, only a permission request with code 22
                // is made; this click does not open the camera.
                if (fragment.getParentActivity().checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    fragment.getParentActivity().requestPermissions(new String[]{"android.permission.CAMERA"}, 22);
                } else {
                    // The delegate is attached before presentFragment, so it is already set when
                    // the camera screen is shown.
                    CameraFragment cameraFragment = new CameraFragment(0);
                    cameraFragment.delegate = new CameraPermissionListener(fragment);
                    fragment.presentFragment(cameraFragment);
                }
                return;
            case 6:
                // clickedProgrammatically is true only for the duration of callOnClick and is
                // cleared right after it. Code that reads the flag during that call can tell this
                // forwarded click from a direct tap.
                fragment.clickedProgrammatically = true;
                fragment.actionButton.callOnClick();
                fragment.clickedProgrammatically = false;
                return;
            case 7:
                fragment.mode = 0;
                fragment.applyMode();
                return;
            case 8:
                fragment.mode = 4;
                fragment.applyMode();
                return;
            case 9:
                fragment.performPrimaryAction();
                return;
            case 10:
                AttachFragment.onLinkClick(fragment);
                return;
            case 11:
                AttachFragment.onCopyClick(fragment);
                return;
            case 12:
                fragment.performSecondaryAction();
                return;
            case 13:
                // Title and message are written straight onto builder.dialog. The positive button
                // runs DialogClickListener action 5 on the fragment, and the negative button has
                // no listener, so it only dismisses.
                AlertDialog$Builder builder = new AlertDialog$Builder(fragment.getParentActivity());
                String title = LocaleController.getString(2131744233, null);
                ActionBarLayout actionBarLayout = builder.dialog;
                actionBarLayout.title = title;
                actionBarLayout.message = LocaleController.getString(2131744234, null);
                builder.setPositiveButton(LocaleController.getString(2131751599, null), new DialogClickListener(fragment, 5));
                builder.setNegativeButton(LocaleController.getString(2131752589, null), null);
                fragment.showDialog(actionBarLayout);
                // The positive button is looked up only after showDialog. When getButton returns
                // null, the dialog keeps its default text colour.
                TextView positiveButton = (TextView) actionBarLayout.getButton(DialogInterface.BUTTON_POSITIVE);
                if (positiveButton != null) {
                    // Tints the confirming button's text with the theme's destructive colour key.
                    ThemeUtils.setTextColor(positiveButton, Theme.destructiveTextColorKey, null);
                    return;
                }
                return;
            case 14:
                fragment.performSecondaryAction();
                return;
            case 15:
                AttachFragment.onBackClick(fragment);
                return;
            // Unlisted codes forward the click to actionButton, with the same flag bracketing as
            // code 6.
            default:
                fragment.clickedProgrammatically = true;
                fragment.actionButton.callOnClick();
                fragment.clickedProgrammatically = false;
                return;
        }
    }
}
