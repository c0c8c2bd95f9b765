// Stand-in for the host app's ServerSearchHelper: only the members this project calls.
package search;

public class ServerSearchHelper {
    public String lastQuery;

    public void queryServerSearch(String query, boolean allowUsername, boolean allowChats, boolean allowBots, boolean allowSelf, long channelId, boolean phone, int type, int searchId) {
        this.lastQuery = query;
    }
}
