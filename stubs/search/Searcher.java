// Stand-in for the host app's search.Searcher: only the members this project calls.
package search;

public class Searcher {
    /** Runs a search; the stand-in has nothing to search. */
    public void search(String query, boolean replace, boolean input, boolean dialogs,
                       boolean channels, boolean groups, long interval, boolean global, int type,
                       int selected, long pin, Runnable done) {
    }
}
