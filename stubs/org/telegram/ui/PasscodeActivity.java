// Stand-in for the host app's PasscodeActivity: only the members this project calls.
package org.telegram.ui;

public class PasscodeActivity {
    public android.view.View animatedView;
}
