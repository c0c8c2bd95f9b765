/*
 * Runs one queued action chosen by an integer kind, passing it a target object and a value. The
 * caller packs the action into this Runnable, and run() casts both objects to the types that kind
 * expects. Kinds 0 to 28 each have their own branch, and any other kind falls through to removing
 * a sponsored peer. Branches work on UI, network-cache and storage singletons keyed by the
 * target's current account. Some branches queue further work through Utilities.runChain or
 * AndroidUtilities.runOnUIThread.
 */
package org.telegram.ui.Components;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.EditedMediaInfo;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.ImageLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.PhotoEntry;
import org.telegram.messenger.StickerDataController;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;
import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.ActionBarPopup;
import org.telegram.ui.AdminLogActivity;
import org.telegram.ui.AdminLogAdapter;
import org.telegram.ui.ChatSettingsActivity;
import org.telegram.ui.FragmentAction;
import org.telegram.ui.InviteRevokeListener;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.PhotoCropActivity;
import org.telegram.ui.ProfileActivity;
import org.telegram.ui.ProfileChipHost;
import org.telegram.ui.SearchResultsCollector;

/**
 * Runs one of several deferred actions, selected by {@link #kind}, on a target and a value.
 */
public final class ActionRunnable3 implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 have their own case, and every other value goes
     * to the default branch.
     */
    public final int kind;
    /**
     * The object the action works on; its expected type depends on kind, and a mismatched type
     * throws ClassCastException in run().
     */
    public final Object target;
    /**
     * The argument for the action, such as a server response, a query string or a list; it is cast
     * per kind and may be null where a branch checks for that.
     */
    public final Object value;

    /**
     * Stores the three arguments unchanged; nothing is checked until run() casts them.
     */
    public ActionRunnable3(int i, Object object, Object obj) {
        this.kind = i;
        this.target = object;
        this.value = obj;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0: {
                EmojiStatusHolder emojiStatusHolder = (EmojiStatusHolder) target;
                TLRPC.EmojiStatus emojiStatus = (TLRPC.EmojiStatus) value;
                // Sets the given emoji status through the MessagesController of the holder owner's
                // account, with no completion callback.
                MessagesController.getInstance(emojiStatusHolder.owner.currentAccount).updateEmojiStatus(emojiStatus, null);
                return;
            }
            case 1: {
                StickerSetHolder stickerSetHolder = (StickerSetHolder) target;
                TLRPC.EmojiStatus emojiStatus = (TLRPC.EmojiStatus) value;
                MessagesController.getInstance(stickerSetHolder.panel.currentAccount).updateEmojiStatus(emojiStatus, null);
                return;
            }
            case 2: {
                StickerSetHolder stickerSetHolder = (StickerSetHolder) target;
                TLObject response = (TLObject) value;
                ChatActivityState panelState = stickerSetHolder.panel;
                // Only a full sticker set response is cached and reported as loaded; any other
                // response type is ignored.
                if (response instanceof TLRPC.TL_messages_stickerSet) {
                    StickerDataController dataController = StickerDataController.getInstance(panelState.currentAccount);
                    TLRPC.TL_messages_stickerSet stickerSet = (TLRPC.TL_messages_stickerSet) response;
                    dataController.putStickerSet(stickerSet, true);
                    StickerDataController.getInstance(panelState.currentAccount).onStickerSetLoaded(stickerSet);
                }
                return;
            }
            case 3: {
                StickerSetPanel stickerSetPanel = (StickerSetPanel) target;
                TLRPC.messages_StickerSet stickerSet = (TLRPC.TL_messages_stickerSet) value;
                // Marks the row as added before the id bookkeeping so that updateButton(true) sees
                // the new state.
                stickerSetPanel.setRow.added = true;
                ChatActivityState panelState = stickerSetPanel.panel;
                // The contains check keeps each set id in addedSetIds at most once if the same set
                // is reported twice.
                if (!panelState.addedSetIds.contains(stickerSet.set.id)) {
                    panelState.addedSetIds.add(Long.valueOf(stickerSet.set.id));
                }
                stickerSetPanel.updateButton(true);
                return;
            }
            case 4: {
                StickerSearchController stickerSearchController = (StickerSearchController) target;
                String query = (String) value;
                String[] languages = AndroidUtilities.getInputLanguages();
                ChatActivityState panelState = stickerSearchController.adapter.panel;
                // Pushes new input languages to the sticker controller only when they differ from
                // the last ones stored, which avoids redundant updates.
                if (!Arrays.equals(panelState.inputLanguages, languages)) {
                    StickerDataController.getInstance(panelState.currentAccount).updateLanguages(languages, false);
                }
                panelState.inputLanguages = languages;
                // These three lists are shared by the chained steps below; the search tasks fill
                // them and the final SearchResultsCollector reads all three.
                final ArrayList serverResults = new ArrayList();
                final ArrayList localResults = new ArrayList();
                final ArrayList keywordResults = new ArrayList();
                // Runs keyword search (mode 0), FragmentAction 13, local search (mode 1) and
                // FragmentAction 14 with the server list, in that order, ending with the collector
                // that merges the results.
                Utilities.runChain(0, new StickerSearchTask(stickerSearchController, query, keywordResults, 0),
                        new FragmentAction(13, stickerSearchController, query),
                        new StickerSearchTask(stickerSearchController, query, localResults, 1),
                        new FragmentAction(14, stickerSearchController, serverResults),
                        new SearchResultsCollector(stickerSearchController, query, serverResults, localResults, keywordResults));
                return;
            }
            case 5: {
                StickerSearchController stickerSearchController = (StickerSearchController) target;
                ArrayList newResults = (ArrayList) value;
                StickerSearchAdapter searchAdapter = stickerSearchController.adapter;
                // Hides the progress indicator before swapping in the results, whatever their
                // count.
                searchAdapter.panel.progressView.setShown(false);
                ArrayList results = searchAdapter.results;
                // Compares sizes before the old list is cleared: with 20 old results and 20 new
                // ones endReached becomes true, while with 10 old and 20 new it stays false.
                searchAdapter.endReached = results.size() >= newResults.size();
                results.clear();
                results.addAll(newResults);
                searchAdapter.notifyDataSetChanged();
                return;
            }
            case 6:
                ((UsernameResolver) target).search((String) value, "", true, false, false);
                return;
            case 7: {
                UsernameResolver usernameResolver = (UsernameResolver) target;
                TLRPC.TL_contacts_resolvedPeer resolvedPeer = (TLRPC.TL_contacts_resolvedPeer) ((TLObject) value);
                ChatActivityState panelState = usernameResolver.panel;
                // Caches the resolved users and chats in memory first, then persists them, so the
                // repeated search below can find the peer.
                MessagesController.getInstance(panelState.currentAccount).putUsers(resolvedPeer.users, false);
                int currentAccount = panelState.currentAccount;
                MessagesController.getInstance(currentAccount).putChats(resolvedPeer.chats, false);
                MessagesStorage.getInstance(currentAccount).putUsersAndChats(resolvedPeer.users, resolvedPeer.chats, true, true);
                // Takes the pending query and clears the field before searching, so a query queued
                // during the search is not overwritten afterwards.
                String pendingQuery = usernameResolver.pendingQuery;
                usernameResolver.pendingQuery = null;
                usernameResolver.search(pendingQuery, "", false, false, false);
                return;
            }
            case 8: {
                EmbedController embedController = (EmbedController) target;
                EmbedLayout.EmbedItem embedItem = (EmbedLayout.EmbedItem) value;
                // Resets the controller before binding the new item, then records that item as
                // current and refreshes the state.
                embedController.reset();
                embedController.bind(embedItem);
                EmbedState embedState = embedController.state;
                embedState.currentItem = embedItem;
                embedState.update();
                return;
            }
            case 9: {
                EmbedController embedController = (EmbedController) target;
                EmbedFilter embedFilter = (EmbedFilter) value;
                embedController.state.filter = embedFilter;
                return;
            }
            case 10: {
                MediaQueue mediaQueue = (MediaQueue) target;
                Pair pair = (Pair) value;
                // Clears the pending index before running the first element of the pair, so the
                // runnable sees no pending entry.
                mediaQueue.pendingIndex = -1;
                ((Runnable) pair.first).run();
                return;
            }
            case 11:
                ((FragmentAction) target).accept((ActionBarHost) value);
                return;
            case 12: {
                PhotoPicker photoPicker = (PhotoPicker) target;
                Uri uri = (Uri) value;
                try {
                    // A parent activity that is not a LaunchActivity throws ClassCastException and
                    // ends in the catch block; a null parent does nothing.
                    LaunchActivity launchActivity = (LaunchActivity) photoPicker.fragment.getParentActivity();
                    if (launchActivity != null) {
                        Bundle bundle = new Bundle();
                        // The crop screen gets a photoUri argument only when a URI exists;
                        // otherwise it opens with an empty bundle.
                        if (uri != null) {
                            bundle.putParcelable("photoUri", uri);
                        }
                        PhotoCropActivity cropActivity = new PhotoCropActivity(bundle);
                        cropActivity.swipeBackEnabled = false;
                        cropActivity.keyboardEnabled = false;
                        cropActivity.delegate = photoPicker;
                        launchActivity.presentFragment(cropActivity);
                    }
                } catch (Exception e) {
                    FileLog.error(e);
                    // If opening the crop screen fails, the photo is loaded directly, limited to
                    // 800 by 800, and reported with false as the first argument.
                    photoPicker.onPhotoReady(false, ImageLoader.loadBitmap(null, uri, 800.0f, 800.0f, true), null);
                }
                return;
            }
            case 13: {
                PhotoEditor photoEditor = (PhotoEditor) target;
                PhotoEditResult editResult = (PhotoEditResult) value;
                PhotoEditorState editorState = photoEditor.state;
                editorState.editInfo = new EditedMediaInfo();
                EditedMediaInfo editInfo = editorState.editInfo;
                editInfo.startTime = -1L;
                editInfo.endTime = -1L;
                // Ensures the estimated duration is at least 1, so a duration of 0 becomes 1.
                editInfo.estimatedDuration = Math.max(1L, editorState.duration);
                editInfo.fromPhoto = true;
                editInfo.filterState = editorState.filterState;
                editInfo.paintPath = editorState.paintPath;
                editInfo.mediaEntities = editorState.mediaEntities;
                editInfo.cropState = editorState.cropState;
                // Fixes the output at 25 frames per second and a 360 by 360 size for both result
                // and original dimensions.
                editInfo.framerate = 25;
                editInfo.resultWidth = 360;
                editInfo.resultHeight = 360;
                editInfo.originalWidth = 360;
                editInfo.originalHeight = 360;
                editInfo.originalPath = photoEditor.file.getAbsolutePath();
                editInfo.isStory = true;
                editInfo.coverPath = editorState.coverPath;
                editInfo.coverFrame = editorState.coverFrame;
                // The cover path has been moved into editInfo, so clearing it on the state keeps
                // it from being reused by a later send.
                editorState.coverPath = null;
                PhotoEntry photoEntry = new PhotoEntry(0, photoEditor.file.getAbsolutePath(), 0, true, 0, 0);
                if (editResult != null) {
                    photoEntry.caption = editResult.caption;
                    photoEntry.entities = editResult.entities;
                }
                // When no edit result is given, the photo is sent with notify true, schedule date
                // 0 and effect id 0, and with no caption or entities.
                editorState.delegate.sendPhoto(photoEntry, editorState.editInfo, editResult != null ? editResult.notify : true, editResult != null ? editResult.scheduleDate : 0, 0, false, editResult != null ? editResult.effectId : 0L);
                return;
            }
            case 14: {
                BitmapBatch bitmapBatch = (BitmapBatch) target;
                Bitmap bitmap = (Bitmap) value;
                PhotoEditor photoEditor = (PhotoEditor) bitmapBatch.owner;
                // Appends the bitmap when it is non-null with a non-zero top-left pixel, or while
                // there is at most one frame; otherwise it appends an existing frame taken through
                // getFromEnd(1, frames).
                if (bitmap != null && bitmap.getPixel(0, 0) != 0 || photoEditor.frames.size() <= 1) {
                    photoEditor.frames.add(bitmap);
                } else {
                    ArrayList frames = photoEditor.frames;
                    frames.add((Bitmap) CollectionHelpers.Lists.getFromEnd(1, frames));
                }
                return;
            }
            case 15: {
                ChatInviteController chatInviteController = (ChatInviteController) target;
                TLObject response = (TLObject) value;
                // Only a non-empty Vector is used; its first object is treated as the user and
                // stored under the invite's admin id.
                if ((response instanceof Vector) && !((Vector) response).objects.isEmpty()) {
                    TLRPC.User user = (TLRPC.User) ((Vector) response).objects.get(0);
                    chatInviteController.users.put(chatInviteController.invite.admin_id, user);
                    chatInviteController.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 16: {
                InviteErrorHandler inviteErrorHandler = (InviteErrorHandler) target;
                // Only runs when there is no error; a non-null TL_error leaves the log untouched.
                if (((TLRPC.TL_error) value) == null) {
                    ChatInviteController chatInviteController = inviteErrorHandler.callback.controller;
                    InviteRevokeListener revokeListener = chatInviteController.revokeListener;
                    if (revokeListener != null) {
                        TLRPC.TL_chatInviteExported invite = chatInviteController.invite;
                        AdminLogActivity adminLogActivity = revokeListener.activity;
                        ArrayList messages = adminLogActivity.messages;
                        // The message count is recorded before updateList so that the difference
                        // afterwards gives the number of rows inserted.
                        int size = messages.size();
                        int startRow = adminLogActivity.adapter.messagesStartRow;
                        TLRPC.TL_channelAdminLogEvent logEvent = new TLRPC.TL_channelAdminLogEvent();
                        TLRPC.TL_channelAdminLogEventActionExportedInviteDelete deleteAction = new TLRPC.TL_channelAdminLogEventActionExportedInviteDelete();
                        deleteAction.invite = invite;
                        logEvent.action = deleteAction;
                        // The event date is in Unix seconds, and the event is attributed to this
                        // account's own user.
                        logEvent.date = (int) (System.currentTimeMillis() / 1000);
                        logEvent.user_id = UserConfig.getInstance(adminLogActivity.getAccountInstance().currentAccount).clientUserId;
                        ChatObject chatObject = new ChatObject(AdminLogActivity.getAccount(adminLogActivity), logEvent, adminLogActivity.messagesById, adminLogActivity.messageGroups, adminLogActivity.currentChat, adminLogActivity.chatFilter, true);
                        // Only events that produced a displayable content type (0 or more) update
                        // the list and drop the invite from invitesByLink.
                        if (chatObject.contentType >= 0) {
                            adminLogActivity.updateList();
                            int added = messages.size() - size;
                            // Rows are announced only when some were actually added, and scrolling
                            // is suppressed for that insertion.
                            if (added > 0) {
                                adminLogActivity.layoutManager.skipScroll = true;
                                AdminLogAdapter adminLogAdapter = adminLogActivity.adapter;
                                adminLogAdapter.notifyItemRangeInserted(adminLogAdapter.messagesStartRow, added);
                                AdminLogActivity.updateEmptyState(adminLogActivity);
                            }
                            adminLogActivity.invitesByLink.remove(invite.link);
                        }
                    }
                }
                return;
            }
            case 17: {
                ActionBarFragment actionBarFragment = (ActionBarFragment) target;
                EditTextBoldCursor editText = (EditTextBoldCursor) value;
                // Re-enables input before focusing the field, then posts FocusRunnable with mode 4
                // on the UI thread.
                actionBarFragment.setInputEnabled(true);
                editText.requestFocus();
                AndroidUtilities.runOnUIThread(new FocusRunnable(editText, 4));
                return;
            }
            case 18: {
                TLRPC.ChatFull chatFull = (TLRPC.ChatFull) target;
                ActionBarHost host = (ChatSettingsActivity) value;
                Bundle bundle = new Bundle();
                // Opens the profile of the chat's guard bot by passing its id as user_id.
                bundle.putLong("user_id", chatFull.guard_bot_id);
                host.presentFragment(new ProfileActivity(bundle, null));
                return;
            }
            case 19: {
                ReactionView reactionView = (ReactionView) target;
                ReactionItem reactionItem = (ReactionItem) value;
                // Acts only if the same item is still pressed, so a delayed callback that fires
                // after the press moved or ended does nothing.
                if (reactionView.pressedItem == reactionItem) {
                    reactionView.performLongClick();
                    reactionView.pressedItem = null;
                    reactionView.pressAnimator.reset(true);
                }
                return;
            }
            case 20: {
                IconController.Tracker tracker = (IconController.Tracker) target;
                tracker.release((AnimatedIcon) value, false);
                return;
            }
            case 21: {
                LoadingController loadingController = (LoadingController) target;
                // The flag array's first element cancels the action: when it is false the pending
                // action runs, and the field is cleared either way so it runs at most once.
                if (!((boolean[]) value)[0]) {
                    DeferredActions.Action pendingAction = loadingController.pendingAction;
                    if (pendingAction != null) {
                        pendingAction.run();
                    }
                }
                loadingController.pendingAction = null;
                return;
            }
            case 22: {
                ActionBarPopup actionBarPopup = (TextInputSheet.Popup) target;
                EditTextBoldCursor editText = (EditTextBoldCursor) value;
                // Same focus sequence as kind 17, but for a popup input and with FocusRunnable
                // mode 6.
                actionBarPopup.setInputEnabled(true);
                editText.requestFocus();
                AndroidUtilities.runOnUIThread(new FocusRunnable(editText, 6));
                return;
            }
            case 23: {
                TaskQueue.Batch batch = (TaskQueue.Batch) target;
                Runnable runnable = (Runnable) value;
                // Runs the task and then removes it from the batch's list of pending runnables.
                runnable.run();
                batch.runnables.remove(runnable);
                return;
            }
            case 24: {
                SearchPostsController searchPostsController = (SearchPostsController) target;
                TLObject response = (TLObject) value;
                // Loading ends on every response; only a flood-info response triggers further
                // work.
                searchPostsController.loading = false;
                if (response instanceof TLRPC.SearchPostsFlood) {
                    TLRPC.SearchPostsFlood searchPostsFlood = (TLRPC.SearchPostsFlood) response;
                    searchPostsController.floodInfo = searchPostsFlood;
                    // A free query retries the search with false; otherwise the flood limit is
                    // shown and the search bar is locked.
                    if (searchPostsFlood.query_is_free) {
                        searchPostsController.search(false);
                    } else {
                        searchPostsController.showFloodLimit();
                        searchPostsController.fragment.searchBar.setLocked(true);
                    }
                }
                return;
            }
            case 25: {
                ChipLayout chipLayout = (ChipLayout) target;
                ArrayList<ChipItem> newChips = (ArrayList) value;
                ArrayList<ChipItem> chips = chipLayout.chips;
                // The assignment inside the condition always updates chipCount, but onCountChanged
                // runs only when the count changed and a layout listener exists.
                if (chipLayout.chipCount != (chipLayout.chipCount = newChips.size()) && chipLayout.layoutListener != null) {
                    chipLayout.onCountChanged();
                }
                int size = chips.size();
                for (int i = 0; i < size; i++) {
                    ChipItem chipItem = chips.get(i);
                    // Chips already animating out, and not being restored, are carried into the
                    // new list so their removal animation can finish.
                    if (chipItem.removing && !chipItem.restoring) {
                        newChips.add(chipItem);
                    } else if (ChipLayout.findChip(chipItem.type, newChips) == null) {
                        ChipLayout parent = chipItem.parent;
                        float padding = parent.sidePadding;
                        RectF bounds = chipItem.bounds;
                        RectF targetBounds = chipItem.targetBounds;
                        AnimatedIcon icon = chipItem.icon;
                        if (icon != null) {
                            icon.stop();
                            chipItem.iconPlaying = false;
                            chipItem.iconVisible = false;
                        }
                        chipItem.removing = true;
                        // A 1px tolerance counts a chip as touching an edge; with padding 16, a
                        // left of 16.5 gives 15.5, which is at most 16, so atLeft is true.
                        boolean atLeft = bounds.left - 1.0f <= padding;
                        boolean atRight = bounds.right + 1.0f >= ((float) parent.getMeasuredWidth()) - padding;
                        // a chip touching both edges collapses to its center
                        if (atLeft && atRight) {
                            atLeft = false;
                            atRight = false;
                        }
                        chipItem.startBounds.set(bounds);
                        targetBounds.set(bounds);
                        // The target rectangle shrinks to zero width at the touching edge; a chip
                        // not touching either edge collapses to its center.
                        if (atLeft) {
                            targetBounds.right = targetBounds.left;
                        } else if (atRight) {
                            targetBounds.left = targetBounds.right;
                        } else {
                            int type = chipItem.type;
                            // Chip types 2 and 3 under alignMode 1 collapse toward their right
                            // edge instead of their center.
                            if ((type != 3 && type != 2) || parent.alignMode != 1) {
                                targetBounds.left = targetBounds.right = targetBounds.centerX();
                            } else {
                                targetBounds.left = targetBounds.right;
                            }
                        }
                        // Resets the appear animation to 0 so the chip fades out while its bounds
                        // move toward the collapsed target.
                        chipItem.appearAnimation.set(true, 0.0f);
                        newChips.add(chipItem);
                    }
                }
                // The chip list is replaced by the new chips plus any chips still animating out,
                // followed by a redraw.
                chips.clear();
                chips.addAll(newChips);
                chipLayout.invalidate();
                return;
            }
            case 26: {
                ChipLayout chipLayout = (ChipLayout) target;
                ChipItem chipItem = (ChipItem) value;
                ChipHost chipHost = chipLayout.host;
                int type = chipItem.type;
                RectF clickBounds = chipItem.clickBounds;
                float left = clickBounds.left;
                float top = clickBounds.top;
                // Forwards the chip type and the top-left corner of its click area to the profile
                // screen; the host must be a ProfileChipHost.
                ProfileActivity.handleChipClick(((ProfileChipHost) chipHost).profileActivity, type, left, top);
                return;
            }
            case 27: {
                RLottieNative firstAnimation = (RLottieNative) target;
                RLottieNative secondAnimation = (RLottieNative) value;
                // Each animation is recycled only if it is non-null, so either argument may be
                // null.
                if (firstAnimation != null) {
                    firstAnimation.recycle();
                }
                if (secondAnimation != null) {
                    secondAnimation.recycle();
                }
                return;
            }
            case 28: {
                MembersList membersList = (MembersList) target;
                ArrayList newEntries = (ArrayList) value;
                ArrayList members = membersList.members;
                // All new entries are recorded as loaded, including ones that only update an
                // existing member below.
                membersList.loadedEntries.addAll(newEntries);
                int size = newEntries.size();
                int index = 0;
                // merge new entries into the list, matching them by peer id
                nextEntry:
                while (index < size) {
                    MemberEntry memberEntry = (MemberEntry) newEntries.get(index);
                    index++;
                    for (int j = 0; j < members.size(); j++) {
                        TLObject existingPeer = ((MemberEntry) members.get(j)).peer;
                        // Chat ids are negated so that they cannot collide with user ids; chat 5
                        // becomes -5 and user 5 stays 5, while any other peer type maps to 0.
                        long existingId = existingPeer instanceof TLRPC.Chat ? -((TLRPC.Chat) existingPeer).id
                                : existingPeer instanceof TLRPC.User ? ((TLRPC.User) existingPeer).id : 0L;
                        TLObject newPeer = memberEntry.peer;
                        if (existingId == (newPeer instanceof TLRPC.Chat ? -((TLRPC.Chat) newPeer).id
                                : newPeer instanceof TLRPC.User ? ((TLRPC.User) newPeer).id : 0L)) {
                            // A match updates the existing member's count only when the new count
                            // is positive, and the entry is not added again.
                            if (memberEntry.count > 0) {
                                ((MemberEntry) members.get(j)).count = memberEntry.count;
                            }
                            continue nextEntry;
                        }
                    }
                    members.add(memberEntry);
                }
                // The listener receives the full batch, merged entries included.
                MemberCallbacks.ListConsumer listener = membersList.listener;
                if (listener != null) {
                    listener.accept(newEntries);
                }
                membersList.update();
                return;
            }
            default: {
                SponsoredPeersAdapter sponsoredPeersAdapter = (SponsoredPeersAdapter) target;
                TLRPC.TL_sponsoredPeer sponsoredPeer = (TLRPC.TL_sponsoredPeer) value;
                ArrayList sponsoredPeers = sponsoredPeersAdapter.sponsoredPeers;
                int indexOf;
                int startRow;
                // Does nothing if the list is empty, the peer is not in it, or the sponsored
                // section's start row is past the end of the adapter.
                if (sponsoredPeers.isEmpty() || (indexOf = sponsoredPeers.indexOf(sponsoredPeer)) < 0 || (startRow = sponsoredPeersAdapter.getSponsoredStartRow()) >= sponsoredPeersAdapter.getItemCount()) {
                    return;
                }
                sponsoredPeers.remove(indexOf);
                // The removed peer's row sits one after startRow plus its index, so index 0 maps
                // to row startRow + 1.
                sponsoredPeersAdapter.notifyItemRemoved(startRow + 1 + indexOf);
                int resultCount = sponsoredPeersAdapter.searchHelper.results.size();
                // When collapsed, search results count as at most 3.
                if (sponsoredPeersAdapter.collapsed) {
                    resultCount = Math.min(3, resultCount);
                }
                // Once no sponsored peers or search results remain, the row at startRow is removed
                // as well.
                if (sponsoredPeers.size() + resultCount <= 0) {
                    sponsoredPeersAdapter.notifyItemRemoved(startRow);
                }
                return;
            }
        }
    }
}
