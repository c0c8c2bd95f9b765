// Stand-in for the host app's SearchResultsCollector: only the members this project calls.
package org.telegram.ui;

import java.util.ArrayList;

public class SearchResultsCollector implements Runnable {
    public final Object controller;
    public final String query;
    public final ArrayList serverResults;
    public final ArrayList localResults;
    public final ArrayList keywordResults;

    public SearchResultsCollector(Object controller, String query, ArrayList serverResults, ArrayList localResults, ArrayList keywordResults) {
        this.controller = controller;
        this.query = query;
        this.serverResults = serverResults;
        this.localResults = localResults;
        this.keywordResults = keywordResults;
    }

    @Override
    public void run() {
    }
}
