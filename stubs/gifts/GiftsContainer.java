// Stand-in for the host app's GiftsContainer: only the members this project calls.
package gifts;

import org.telegram.ui.ActionBar.ActionBarHost;

public class GiftsContainer {
    public ActionBarHost fragment;
}
