/*
 * Drives a delayed, cancellable search for tag queries that start with '#' or '$'. search parses
 * the text, and when the parsed term changes it clears results and paging and cancels pending
 * requests and the scheduled task. It then bumps a generation counter and, for a valid tag, posts
 * a task 300 ms later carrying that number. cancelSearch also bumps the counter, so work started
 * under an older number can be told apart. refreshIfAttached reruns the current query while a
 * MentionView child is showing.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.callbacks.SearchRunnable;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.ConnectionsManager;
import search.SearchRequest;

/**
 * Base suggestion view that runs a delayed search for queries prefixed with '#' or '$'.
 */
public abstract class MentionPanel extends BaseSuggestionView {

    public SearchRunnable searchTask;
    /**
     * -1 means no request is outstanding; cancelSearch resets it to this value.
     */
    public int requestId = -1;

    public final int currentAccount;
    public String query;
    public final ArrayList items = new ArrayList<>();
    public boolean completed;
    public boolean loading;
    public String lastQuery;
    public boolean searchActive;
    public int offset;
    public int selectedIndex;
    public SearchRequest pendingRequest;
    public boolean autoSearch;
    public int searchGeneration = 0;
    /**
     * Filled by parseQuery on every search: true for a '$' tag, false otherwise.
     */
    public final boolean[] mentionFlag = new boolean[1];

    public MentionPanel(ScrollRecyclerView host, Context context, int currentAccount) {
        super(host, context, currentAccount, 0, false, null, null);

        delayedAction = new DelayedAction(this, 16);
        this.currentAccount = currentAccount;
    }

    /**
     * Example: "  #news " trims to "#news" and returns "news" with tagType[0] false, and "$abc"
     * returns "abc" with true. "#", "hi" and "#a@b" return null. tagType[0] is reset first, so a
     * null result never leaves a stale true.
     */
    public static String parseQuery(String text, boolean[] tagType) {
        if (tagType != null) tagType[0] = false;
        if (text == null || text.isEmpty()) return null;
        String t = text.trim();
        if (t.length() <= 1 || (t.charAt(0) != '#' && t.charAt(0) != '$') || t.indexOf('@') >= 0) return null;
        if (tagType != null) tagType[0] = t.charAt(0) == '$';
        return t.substring(1);
    }

    public final void cancelSearch() {
        SearchRequest pending = pendingRequest;
        // A requestId of 0 means there is nothing to cancel; zeroing it after cancelling stops a
        // repeat call from cancelling again.
        if (pending != null && pending.requestId != 0) {
            ConnectionsManager.getInstance(pending.currentAccount).cancelRequest(pending.requestId, true);
            pending.requestId = 0;
        }
        loading = false;
        if (requestId >= 0) {
            ConnectionsManager.getInstance(currentAccount).cancelRequest(requestId, true);
            requestId = -1;
        }
        AndroidUtilities.cancelRunnable(searchTask);
        // Invalidates any search callback that is still in flight
        searchGeneration++;
        searchActive = false;
    }

    public final void refreshIfAttached() {
        // Refresh only when the container has children, a query exists, results are not complete
        // and no search is already scheduled.
        boolean hasView = containerView != null && containerView.getChildCount() > 0
                && !TextUtils.isEmpty(query) && !completed && !searchActive;
        if (hasView) {
            boolean stillVisible = false;
            for (int i = 0; i < containerView.getChildCount(); i++) {
                if (containerView.getChildAt(i) instanceof MentionView) {
                    stillVisible = true;
                    break;
                }
            }
            if (stillVisible) {
                search(query);
            }
        }
    }

    public final void search(String query) {
        this.query = query;

        String parsed = parseQuery(query, this.mentionFlag);
        boolean isMention = parsed != null;
        // A new term resets results and paging and cancels work. The same term while a search is
        // active returns early, so repeated input does not restart the delay.
        if (!TextUtils.equals(lastQuery, parsed)) {
            items.clear();
            completed = false;
            offset = 0;
            cancelSearch();
        } else if (searchActive) {
            return;
        }

        // Bumped even for non-tag text, so a task from an earlier query is superseded.
        final int generation = ++searchGeneration;
        // Non-tag text schedules nothing and leaves only the cleared state.
        if (isMention) {
            searchActive = true;
            setLoading(true);
            searchTask = new SearchRunnable(this, generation, parsed, 29);
            AndroidUtilities.postDelayed(searchTask, 300L);
        }
    }
}
