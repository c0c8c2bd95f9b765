// Stand-in for the host app's GiftListItem: only the members this project calls.
package org.telegram.ui.Components;

public class GiftListItem {
    public Object object;
    public boolean resale;
}
