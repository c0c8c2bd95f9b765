// Stand-in for the host app's PagerController: only the members this project calls.
package org.telegram.ui.Components;

public class PagerController {
    public PlaceholderContainer container;
}
