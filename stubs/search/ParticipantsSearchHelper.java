// Stand-in for the host app's ParticipantsSearchHelper: only the members this project calls.
package search;

import java.util.ArrayList;

public class ParticipantsSearchHelper {
    public interface Delegate {
    }

    public final boolean allowGlobal;
    public Delegate delegate;
    public final ArrayList<Object> results = new ArrayList<>();
    public String lastQuery;

    public ParticipantsSearchHelper(boolean allowGlobal) {
        this.allowGlobal = allowGlobal;
    }

    /** Replaces the results with the given lists' items (null lists add nothing). */
    public void mergeResults(ArrayList<?> found, ArrayList<?> global) {
        results.clear();
        if (found != null) {
            results.addAll(found);
        }
        if (global != null) {
            results.addAll(global);
        }
    }

    /** Starts a search; the stand-in has no server to ask, so only the query is kept. */
    public void search(String query, boolean contacts, boolean global, boolean participants, boolean bots,
                       long channelId, boolean admins, int type, int flags) {
        lastQuery = query;
    }
}
