// Stand-in for the host app's RevealController: only the members this project calls.
package sheets;

import org.telegram.ui.Components.zi0;

public class RevealController {
    public zi0 swipeHelper;
    public RevealHost host = new RevealHost();
}
