// Stand-in for the host app's BulletinHelper: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.j2_2;

public class BulletinHelper {
    public static BulletinFactory of(j2_2 fragment) {
        return BulletinFactory.of(fragment);
    }
}
