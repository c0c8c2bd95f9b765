// Stand-in for the host app's GraphSource: only the members this project calls.
package org.telegram.ui;

public class GraphSource {
    public int graphKind;

    /** Holds the source a graph view currently shows as active. */
    public static class State {
        public GraphSource activeSource;
    }
}
