// Stand-in for the host app's BoostsPanel: only the members this project calls.
package org.telegram.ui;

import org.telegram.tgnet.tl.TL_stories;

public class BoostsPanel {
    public TL_stories.TL_premium_boostsStatus boostsStatus;

    public void setBoostsStatus(TL_stories.TL_premium_boostsStatus status) {
        boostsStatus = status;
    }
}
