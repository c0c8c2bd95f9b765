// Stand-in for the host app's CoverItem: only the members this project calls.
package app.ui.coverflow;

import org.telegram.messenger.ImageReceiver;

public class CoverItem {
    public ImageReceiver imageReceiver;
}
