// Stand-in for the host app's StatsScreen: only the members this project calls.
package org.telegram.ui;

import charts.GraphData;

import org.json.JSONObject;

public class StatsScreen {
    public static GraphData parseGraph(JSONObject json, int graphKind, boolean active) {
        return null;
    }
}
