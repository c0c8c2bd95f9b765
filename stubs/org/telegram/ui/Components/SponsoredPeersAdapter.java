// Stand-in for the host app's SponsoredPeersAdapter: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

public class SponsoredPeersAdapter extends u4.f0_2 {
    public final ArrayList<Object> sponsoredPeers = new ArrayList<>();
    public SearchHelper searchHelper = new SearchHelper();
    public boolean collapsed;
    public int sponsoredStartRow;
    public int itemCount;

    public int getSponsoredStartRow() {
        return sponsoredStartRow;
    }

    public int getItemCount() {
        return itemCount;
    }

    /** The search whose results the adapter shows. */
    public static class SearchHelper {
        public final ArrayList<Object> results = new ArrayList<>();
    }
}
