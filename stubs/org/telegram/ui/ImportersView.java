// Stand-in for the host app's ImportersView: only the members this project calls.
package org.telegram.ui;

import android.view.View;

import org.telegram.tgnet.TLRPC;

public class ImportersView {
    public static class SearchContainer {
        public boolean loading;
        public boolean loaded;
        public View loadingView;
        public String query;

        public static void toggleView(View view, boolean show, boolean animated) {
            if (view != null) {
                view.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }

        public void onImportersLoaded(TLRPC.TL_messages_chatInviteImporters importers, String query, boolean fromSearch, boolean fromCache) {
        }
    }
}
