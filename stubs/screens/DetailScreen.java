// Stand-in for the host app's DetailScreen: only the members this project calls.
package screens;

import org.telegram.ui.ActionBar.ActionBarHost;

public class DetailScreen extends ActionBarHost {
}
