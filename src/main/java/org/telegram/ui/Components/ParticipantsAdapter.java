/*
 * Shows participant search results for the fragment's chat. applySearchQuery clears the current
 * results and cancels any queued search. For non-empty text it posts a new SearchRunnable to the
 * search queue after 300 ms, so quick typing runs only the last query. notifyDataChanged copies
 * the loader's result count into itemCount and may switch the fragment's first page to these
 * results. Each row is a ParticipantCell bound from the loader result at its position, with the
 * matching part of the user's name highlighted.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.PeerUtils;
import org.telegram.messenger.UserNames;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.ActionBarTheme2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeUtils;
import recycler.ItemHolder;
import search.ParticipantsSearchHelper;

public final class ParticipantsAdapter extends BaseRecyclerAdapter {

    public final ParticipantsSearchHelper participantsLoader;

    /**
     * The search waiting on Utilities.searchQueue; it is cancelled and replaced on each new query.
     */
    public SearchRunnable pendingSearch;

    public final MembersLayout fragment;

    public final TLRPC.Chat chat;

    /**
     * Cached row count, set only in notifyDataChanged, so getItemCount reflects the results as of
     * the last notification, not the loader's live list.
     */
    public int itemCount = 0;

    public ArrayList items = new ArrayList<>();

    public final Context context;

    public int offset = 0;

    public ParticipantsAdapter(MembersLayout fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
        participantsLoader = new ParticipantsSearchHelper(true);
        participantsLoader.delegate = new AdapterDelegate(this);
        // The chat is read once at construction and later decides the channel id passed to
        // searches.
        chat = fragment.chatHolder.getChat();
    }

    @Override
    public void onViewAttachedToWindow(ItemHolder holder) {
        // Each ParticipantCell is updated every time it is attached to the window, not only when
        // bound.
        final View itemView = holder.itemView;
        if (itemView instanceof org.telegram.ui.Cells.ParticipantCell) {
            ((org.telegram.ui.Cells.ParticipantCell) itemView).update();
        }
    }

    @Override
    public boolean isEnabled(ItemHolder holder) {
        return true;
    }

    /**
     * 获取指定位置的数据
     *
     * @param position 数据索引
     * @return TLObject
     */
    public TLObject getItemAt(int position) {
        final ParticipantsSearchHelper loader = this.participantsLoader;
        // Negative or out-of-range positions give null, which onBindViewHolder treats as an
        // unknown type, leaving the row unbound.
        if (position < 0 || position >= loader.results.size()) {
            return null;
        }
        return (TLObject) loader.results.get(position);
    }

    public void applySearchQuery(String text, boolean first) {
        if (pendingSearch != null) {
            Utilities.searchQueue.cancelRunnable(pendingSearch);
            pendingSearch = null;
        }
        items.clear();
        // Results are reset and a search with a null query is issued before notifying, so the list
        // empties at once. Channels pass their id, and other chats pass 0L.
        participantsLoader.mergeResults(null, null);
        participantsLoader.search(null, true, false, true, false, ChatObject.isChannel(chat) ? chat.id : 0L, false, 2, 0);
        notifyDataChanged();
        for (int i = 0; i < fragment.pages.length; i++) {
            // Only pages of type 7 show progress, and only for non-empty text; first is passed
            // through to the empty view.
            if (fragment.pages[i].type == 7 && !TextUtils.isEmpty(text)) {
                fragment.pages[i].emptyView.showProgress(true, first);
            }
        }
        // Empty text schedules nothing, so the list stays cleared. Otherwise the new runnable is
        // stored so the next call can cancel it within the 300 ms delay.
        if (!TextUtils.isEmpty(text)) {
            Utilities.searchQueue.postRunnable(pendingSearch = new SearchRunnable(
                    this, text, 0), 300L);
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ActionBarTheme2 resourcesProvider = fragment.resourcesProvider;
        org.telegram.ui.Cells.ParticipantCell cell = new org.telegram.ui.Cells.ParticipantCell(context, 9, 5, true, resourcesProvider);
        ThemeUtils.applySelector(Theme.listSelectorKey, cell, fragment.resourcesProvider);
        // Every cell gets its own AdapterDelegate wrapping this adapter, as the loader does.
        cell.setDelegate(new AdapterDelegate(this));
        return new CellHolder(cell);
    }

    @Override
    public int getItemViewType(int i) {
        // All rows share view type 22.
        return 22;
    }

    @Override
    public void notifyDataChanged() {
        itemCount = participantsLoader.results.size();
        final MembersLayout fragment = this.fragment;
        // With results in search mode, if page 0 is a type 7 page whose list is not yet using this
        // adapter, the fragment is told to show search results. super.notifyDataChanged runs in
        // every case.
        if (itemCount > 0 && fragment.searchMode) {
            ParticipantsPage phonebookWrapper = fragment.pages[0];
            if (phonebookWrapper.type == 7 && phonebookWrapper.listView.getAdapter() != this) {
                fragment.showSearchResults(false);
            }
        }
        super.notifyDataChanged();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final MembersLayout fragment = this.fragment;
        final ActionBarHost resourcesProvider = fragment.parentFragment;
        final TLObject participant = getItemAt(position);
        TLRPC.User user = null;
        // The user id comes from the peer for channel participants and from user_id for chat
        // participants; any other object, null included, leaves the cell as it was.
        if (participant instanceof TLRPC.ChannelParticipant) {
            TLRPC.ChannelParticipant channelParticipant = (TLRPC.ChannelParticipant) participant;
            user = resourcesProvider.getMessagesController().getUser(PeerUtils.getPeerId(
                    channelParticipant.peer));
        } else if (participant instanceof TLRPC.ChatParticipant) {
            TLRPC.ChatParticipant chatParticipant = (TLRPC.ChatParticipant) participant;
            user = resourcesProvider.getMessagesController().getUser(
                    chatParticipant.user_id);
        } else {
            return;
        }
        UserNames.checkUser(user);
        SpannableStringBuilder highlightedName = null;
        final ParticipantsSearchHelper loader = participantsLoader;
        loader.results.size();
        String query = loader.lastQuery;
        if (query != null) {
            String name = UserNames.getName(user);
            highlightedName = new SpannableStringBuilder(name);
            // The match ignores case. The highlight spans the query's length from the first match.
            // When there is no last query, `highlightedName` stays null.
            int index = AndroidUtilities.indexOfIgnoreCase(name, query);
            // For the name Anna Smith and the query smi, index is 5 and the span covers positions
            // 5 to 8, the letters Smi.
            if (index != -1) {
                highlightedName.setSpan(
                        new ThemedColorSpan(Theme.searchHighlightKey, fragment.resourcesProvider),
                        index, index + query.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        View itemView = holder.itemView;
        if (itemView instanceof org.telegram.ui.Cells.ParticipantCell) {
            org.telegram.ui.Cells.ParticipantCell cell = (org.telegram.ui.Cells.ParticipantCell) itemView;
            // The position is stored as the cell's tag before its data is set.
            cell.setTag(position);
            cell.setData(user, highlightedName, null, false);
        }
    }
}
