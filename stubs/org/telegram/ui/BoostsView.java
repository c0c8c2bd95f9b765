// Stand-in for the host app's BoostsView: only the members this project calls.
package org.telegram.ui;

import org.telegram.tgnet.tl.TL_stories;

public class BoostsView {
    public TL_stories.TL_premium_boostsStatus boostsStatus;

    public void setBoostsStatus(TL_stories.TL_premium_boostsStatus status) {
        boostsStatus = status;
    }
}
