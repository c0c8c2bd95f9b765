// Stand-in for the host app's BulletinHelper: only the members this project calls.
package org.telegram.messenger;

import org.telegram.ui.Components.Bulletin;
import org.telegram.ui.Components.BulletinFactory;

public class BulletinHelper {
    public static Bulletin showBulletin(Object fragment, int textRes, BulletinFactory factory, int iconRes, int size) {
        return null;
    }
}
