// Stand-in for the host app's GraphOwner: only the members this project calls.
package org.telegram.ui;

import android.content.Context;

public class GraphOwner {
    public Context context;
    public final Config config = new Config();

    public Context getContext() {
        return context;
    }

    public static class Config {
        public int graphType;
    }
}
