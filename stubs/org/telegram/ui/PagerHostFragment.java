// Stand-in for the host app's PagerHostFragment: only the members this project calls.
package org.telegram.ui;

public class PagerHostFragment {
    public final Settings settings = new Settings();

    public static class Settings {
        public boolean swipeEnabled;
    }
}
