// Stand-in for the host app's ChatSearchController: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

import org.telegram.ui.ChatScreen;

import search.ServerSearchHelper;

public class ChatSearchController {
    public ServerSearchHelper searchHelper = new ServerSearchHelper();
    public Parent parent = new Parent();
    public Runnable searchRunnable;

    /** The screen the controller searches for. */
    public static class Parent {
        public ChatScreen chatScreen;
        public ArrayList searchCandidates = new ArrayList();
    }

    public ScrollRecyclerView listView;
    public int currentIndex;
    public Object pendingRequest;
    public SearchState searchState;
    public int count;

    public int getCount() {
        return count;
    }

    public void update() {
    }
}
