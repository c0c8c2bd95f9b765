// Stand-in for the host app's bf.l2_2 (a contacts search helper): only the members this project calls.
package bf;

public class l2_2 {
    /** Runs a search; the stand-in has nothing to search. */
    public void h(String query, boolean global, boolean chats, boolean groups, boolean channelGroups,
                  boolean bots, long searchId, boolean supportsUsernames, int currentAccount,
                  int folderId, long lastSearchId, Runnable onSuccess) {
    }
}
