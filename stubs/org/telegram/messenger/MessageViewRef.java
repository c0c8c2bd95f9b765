// Stand-in for the host app's MessageViewRef: only the members this project calls.
package org.telegram.messenger;

import android.view.View;

public class MessageViewRef {
    public View view;
}
