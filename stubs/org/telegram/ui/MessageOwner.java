// Stand-in for the host app's MessageOwner: only the members this project calls.
package org.telegram.ui;

import android.view.View;

public class MessageOwner {
    public View loadingView;
}
