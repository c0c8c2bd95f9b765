// Stand-in for the host app's UsernameResolver: only the members this project calls.
package org.telegram.ui.Components;

public class UsernameResolver {
    public ChatActivityState panel;
    public String pendingQuery;

    public void search(String query, String botName, boolean resolve, boolean a, boolean b) {
    }
}
