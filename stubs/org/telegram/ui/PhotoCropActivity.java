// Stand-in for the host app's PhotoCropActivity: only the members this project calls.
package org.telegram.ui;

import android.os.Bundle;

import org.telegram.ui.ActionBar.BaseFragment;

public class PhotoCropActivity extends BaseFragment {
    public boolean swipeBackEnabled = true;
    public boolean keyboardEnabled = true;
    public Object delegate;

    public PhotoCropActivity(Bundle args) {
        this.arguments = args;
    }
}
