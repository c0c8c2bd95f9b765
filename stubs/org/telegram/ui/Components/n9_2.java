// Stand-in for the host app's n9_2: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.messenger.ImageReceiver;

public class n9_2 {
    public final ImageReceiver imageReceiver = new ImageReceiver();

    public ImageReceiver getImageReceiver() {
        return imageReceiver;
    }
}
