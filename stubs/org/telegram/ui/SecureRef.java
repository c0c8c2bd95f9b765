// Stand-in for the host app's SecureRef: only the members this project calls.
package org.telegram.ui;

import android.content.Context;

public class SecureRef extends android.widget.FrameLayout {
    public SecureRef(Context context) {
        super(context);
    }
    public float progress;
}
