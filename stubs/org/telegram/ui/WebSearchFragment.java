// Stand-in for the host app's WebSearchFragment: only the members this project calls.
package org.telegram.ui;

public class WebSearchFragment {
    public String query;
    public DelayedSearchRunnable searchRunnable = new DelayedSearchRunnable();
}
