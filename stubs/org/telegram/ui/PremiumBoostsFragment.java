// Stand-in for the host app's PremiumBoostsFragment: only the members this project calls.
package org.telegram.ui;

import org.telegram.tgnet.tl.TL_stories;

public class PremiumBoostsFragment {
    public TL_stories.TL_premium_boostsStatus boostsStatus;
}
