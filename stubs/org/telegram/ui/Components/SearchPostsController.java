// Stand-in for the host app's SearchPostsController: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.ui.DialogsFragment;

public class SearchPostsController {
    public boolean loading;
    public org.telegram.tgnet.TLRPC.SearchPostsFlood floodInfo;

    public void search(boolean more) {
    }

    public void showFloodLimit() {
    }

    public DialogsFragment fragment;
}
