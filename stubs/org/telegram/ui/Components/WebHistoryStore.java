// Stand-in for the host app's WebHistoryStore: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

import org.telegram.ui.web.WebHistoryEntry;

public class WebHistoryStore {
    public static final WebHistoryStore instance = new WebHistoryStore();

    public final ArrayList<WebHistoryEntry> entries = new ArrayList<>();
}
