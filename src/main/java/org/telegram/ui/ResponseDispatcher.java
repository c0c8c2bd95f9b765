/*
 * Routes the result of a finished server request to one of 30 handlers: the cases numbered 0 to
 * 28, with any other kind going to the default branch. The object picks its handler with the
 * integer kind and carries up to three captured objects; each case casts them to the types that
 * branch expects. Most branches only unpack those values and post a task with the response and
 * error to the UI thread through AndroidUtilities.runOnUIThread. A few do work on the calling
 * thread first: the flag write and storage post in case 4, processUpdates in cases 5 and 11, the
 * sticker-set filtering in case 14, and the graph JSON parsing in cases 24 and 25.
 */
package org.telegram.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageHelper;
import org.telegram.messenger.MessageParams;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.StickerDataController;
import org.telegram.messenger.StorageUpdateTask;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_phone;
import org.telegram.tgnet.tl.TL_stats;
import org.telegram.tgnet.tl.TL_update;
import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.ActionBarLayout;
import callbacks.ValueCallback;
import charts.GraphData;
import progress.ProgressHandle;
import tasks.CallTask;

public final class ResponseDispatcher implements RequestDelegate {
    /**
     * Picks the branch in run: 0 to 28 select a case, and any other value, negative ones included,
     * falls to the default branch.
     */
    public final int kind;

    // Values captured for the handler selected by kind; their meaning depends on the kind.
    public final Object first, second, third;

    /**
     * The caller must pass objects whose runtime types match what the case for kind casts them to,
     * or run throws ClassCastException when the response arrives.
     */
    public ResponseDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Called once per finished request with either a response or an error. Apart from the branches
     * that do work inline, the work is deferred by posting to the UI thread, so no UI object is
     * touched from here.
     */
    @Override
    public final void run(TLObject response, TLRPC.TL_error error) {
        switch (kind) {
            case 0: {
                UsernameOwner owner = (UsernameOwner) first;
                String newName = (String) second;
                TL_account.checkUsername req = (TL_account.checkUsername) third;
                // The name that was checked, the raw response or error and the request all go to a
                // CallTask built with code 7; whether the name is free is not decided here.
                AndroidUtilities.runOnUIThread(new CallTask(owner, newName, error, response, req, 7));
                break;
            }
            case 1: {
                UsernameOwner usernameOwner = (UsernameOwner) first;
                ActionBarLayout layout = (ActionBarLayout) second;
                TL_account.updateUsername req = (TL_account.updateUsername) third;
                // A null error means success, and the response must then be a User. Errors are
                // sorted by text: USERNAME_NOT_MODIFIED gets result code 0,
                // USERNAME_PURCHASE_AVAILABLE and USERNAME_INVALID share code 1, and any other
                // error goes to a ValueCallback together with the request.
                if (error == null) {
                    {
                        TLRPC.User user = (TLRPC.User) response;
                        AndroidUtilities.runOnUIThread(new UserUpdateTask(usernameOwner, layout, user, 8));
                    }
                } else if ("USERNAME_NOT_MODIFIED".equals(error.text)) {
                    AndroidUtilities.runOnUIThread(new UsernameResultTask(usernameOwner, layout, 0));
                } else if ("USERNAME_PURCHASE_AVAILABLE".equals(error.text) || "USERNAME_INVALID".equals(error.text)) {
                    AndroidUtilities.runOnUIThread(new UsernameResultTask(usernameOwner, layout, 1));
                } else {
                    AndroidUtilities.runOnUIThread(new ValueCallback(usernameOwner, layout, error, req, 25));
                }
                break;
            }
            case 2: {
                ChannelOwner chatActivity = (ChannelOwner) first;
                String newName = (String) second;
                TLRPC.TL_channels_checkUsername req = (TLRPC.TL_channels_checkUsername) third;
                // Same shape as case 0, but for a channel username check, built with code 10.
                AndroidUtilities.runOnUIThread(new CallTask(chatActivity, newName, error, response, req, 10));
                break;
            }
            case 3: {
                ThemedView view = (ThemedView) first;
                ProgressHandle progressDialog = (ProgressHandle) second;
                MediaOwner callback = (MediaOwner) third;
                AndroidUtilities.runOnUIThread(new ValueCallback(view, progressDialog, response, callback, false, 27));
                break;
            }
            case 4: {
                ThemedView view = (ThemedView) first;
                ValueCallback release = (ValueCallback) second;
                long[] attemptRequestedTime = (long[]) third;
                // The pending release runnable is cancelled before anything else, so it cannot
                // fire after the rating has been recorded.
                AndroidUtilities.cancelRunOnUIThread(release);
                // The flag is set on the in-memory message first, so the storage task posted below
                // writes the updated message.
                view.selectedMessage.messageOwner.voiceTranscriptionRated = true;
                MessagesStorage messagesStorage = view.getMessagesStorage();
                long dialogId = MessageHelper.getDialogId(view.selectedMessage.messageOwner);
                int messageId = view.selectedMessage.getId();
                TLRPC.Message message = view.selectedMessage.messageOwner;
                // Persistence runs on the storage queue rather than the UI thread; the dialog id
                // and message id identify the row to update.
                messagesStorage.storageQueue.postRunnable(new StorageUpdateTask(messagesStorage, messageId, dialogId, message, 6));
                // Delays the follow-up so at least 300 ms pass after the attempt began. For
                // example, if 120 ms have elapsed the delay is 180 ms; after 400 ms, Math.max
                // clamps it to 0. A recorded time of 0 or less means no start time was stored, so
                // the task runs without delay.
                AndroidUtilities.runOnUIThread(new ThemeTask(view, 15), attemptRequestedTime[0] > 0 ? Math.max(0, 300 - (SystemClock.elapsedRealtime() - attemptRequestedTime[0])) : 0);
                break;
            }
            case 5: {
                ActionBarHost fragment = (ThemedView) first;
                ActionBarLayout[] progressDialogs = (ActionBarLayout[]) second;
                TLRPC.TL_messages_editMessage req = (TLRPC.TL_messages_editMessage) third;
                // The progress dialogs are dismissed first, on both success and failure.
                AndroidUtilities.runOnUIThread(new MessageTask(progressDialogs, 1));
                if (error == null) {
                    // On success the response must be Updates. It is applied on the calling
                    // thread, not posted to the UI thread.
                    fragment.getMessagesController().processUpdates((TLRPC.Updates) response, false);
                } else {
                    // On failure the error and the original edit request are handed to the UI
                    // task.
                    AndroidUtilities.runOnUIThread(new UserUpdateTask(fragment, error, req, 22));
                }
                break;
            }
            case 6: {
                DialogOwner dialogOwner = (DialogOwner) first;
                String newName = (String) second;
                TLRPC.TL_channels_checkUsername req = (TLRPC.TL_channels_checkUsername) third;
                AndroidUtilities.runOnUIThread(new CallTask(dialogOwner, newName, error, response, req, 13));
                break;
            }
            case 7: {
                LayoutConstants stickersOwner = (LayoutConstants) first;
                ArrayList args = (ArrayList) second;
                TLRPC.TL_messages_getMyStickers req = (TLRPC.TL_messages_getMyStickers) third;
                // Unlike the username checks, here the error comes before the response, and the
                // caller's argument list is passed through unchanged.
                AndroidUtilities.runOnUIThread(new CallTask(stickersOwner, error, response, args, req, 20));
                break;
            }
            case 8: {
                ProfileController profile = (ProfileController) first;
                TLRPC.UserFull userFull = (TLRPC.UserFull) second;
                TL_account.TL_birthday birthday = (TL_account.TL_birthday) third;
                AndroidUtilities.runOnUIThread(new CallTask(profile, response, userFull, birthday, error, 21));
                break;
            }
            case 9: {
                ProfileController profile = (ProfileController) first;
                TLRPC.TL_attachMenuBot bot = (TLRPC.TL_attachMenuBot) second;
                LaunchActivity launchActivity = (LaunchActivity) third;
                AndroidUtilities.runOnUIThread(new AttachBotTask(profile, bot, launchActivity, 1));
                break;
            }
            case 10: {
                FragmentOwner poll = (FragmentOwner) first;
                ActionBarLayout parentFragment = (ActionBarLayout) second;
                MessageParams stats = (MessageParams) third;
                AndroidUtilities.runOnUIThread(new DialogTask(poll, parentFragment, stats, 9));
                break;
            }
            case 11: {
                ChatOwner viewController = (ChatOwner) first;
                TLRPC.Chat chat = (TLRPC.Chat) second;
                TLRPC.InputPeer peer = (TLRPC.InputPeer) third;
                // Success is judged by a non-null response rather than by a null error.
                if (response != null) {
                    TLRPC.Updates updates = (TLRPC.Updates) response;
                    // Only the first group-call update is forwarded: the inner break leaves the
                    // loop after posting one ResultTask, and later group-call updates are not
                    // forwarded.
                    for (int a = 0; a < updates.updates.size(); a++) {
                        TLRPC.Update update = updates.updates.get(a);
                        if (update instanceof TL_update.TL_updateGroupCall) {
                            TL_update.TL_updateGroupCall updateGroupCall = (TL_update.TL_updateGroupCall) update;
                            AndroidUtilities.runOnUIThread(new ResultTask(viewController, chat, peer, updateGroupCall, 28));
                            break;
                        }
                    }
                    // Every update in the batch, the group-call one included, is then applied
                    // through the controller of the owner's account.
                    MessagesController.getInstance(viewController.account.currentAccount).processUpdates(updates, false);
                } else {
                    // With no response, only the error is forwarded.
                    AndroidUtilities.runOnUIThread(new ActionTask(21, viewController, error));
                }
                break;
            }
            case 12: {
                ChatOwner chat = (ChatOwner) first;
                ActionBarLayout layout = (ActionBarLayout) second;
                TL_phone.exportGroupCallInvite req = (TL_phone.exportGroupCallInvite) third;
                AndroidUtilities.runOnUIThread(new CallTask(chat, layout, response, req, error, 22));
                break;
            }
            case 13: {
                ArrayList firstList = (ArrayList) first;
                ArrayList secondList = (ArrayList) second;
                CallTask onDone = (CallTask) third;
                // Both lists and the completion task are forwarded together with the raw response;
                // the error is not passed on.
                AndroidUtilities.runOnUIThread(new ObjectTask(response, firstList, secondList, onDone, 0));
                break;
            }
            case 14: {
                StickerOwner stickersSearcher = (StickerOwner) first;
                String query = (String) second;
                String searchText = (String) third;
                StickerStore stickerStore = stickersSearcher.store;
                // Drops the result if the searcher's current query has changed since the request
                // was sent, so a slow reply cannot overwrite a newer search. A response that is
                // not a found-sticker-sets object, such as a null response after an error, also
                // produces nothing.
                if (Objects.equals(stickersSearcher.currentQuery, query)) {
                    if (response instanceof TLRPC.TL_messages_foundStickerSets) {
                        ArrayList<TLRPC.messages_StickerSet> localResult = new ArrayList<>();
                        for (TLRPC.StickerSetCovered stickerSetCovered : ((TLRPC.TL_messages_foundStickerSets) response).sets) {
                            // Each remote covered set is wrapped as a full sticker set, with its
                            // cover documents standing in for the document list.
                            TLRPC.messages_StickerSet stickerSet = new TLRPC.TL_messages_stickerSet();
                            stickerSet.set = stickerSetCovered.set;
                            stickerSet.documents = stickerSetCovered.covers;
                            // In emoji-only mode, sets whose emojis flag is false are skipped.
                            if (stickerStore.emojiOnly && !stickerSet.set.emojis) {
                                continue;
                            }
                            localResult.add(stickerSet);
                        }
                        // Locale.ROOT keeps lower-casing independent of the device language.
                        // Whitespace is trimmed, so a query that is only spaces becomes empty, and
                        // because contains("") is true it then matches every installed set.
                        String lowerSearchText = searchText.toLowerCase(Locale.ROOT).trim();
                        ArrayList<TLRPC.TL_messages_stickerSet> installedMatches = new ArrayList<>();
                        // Installed sets of the store's sticker type are searched locally as a
                        // second result list.
                        ArrayList installedSets = StickerDataController.getInstance(StickerStore.getAccount(stickerStore)).getStickerSets(stickerStore.getStickerType());
                        for (Object item : installedSets) {
                            TLRPC.TL_messages_stickerSet stickerSet = (TLRPC.TL_messages_stickerSet) item;
                            // A set matches if the query appears, ignoring case, in either its
                            // short name or its title; for example " Cat " becomes "cat" and
                            // matches the title "Cats".
                            if (!stickerSet.set.short_name.toLowerCase(Locale.ROOT).contains(lowerSearchText) && !stickerSet.set.title.toLowerCase(Locale.ROOT).contains(lowerSearchText)) {
                                continue;
                            }
                            installedMatches.add(stickerSet);
                        }
                        // The remote and local matches are posted together along with the
                        // original, untrimmed search text.
                        AndroidUtilities.runOnUIThread(new ObjectTask(stickersSearcher, localResult, installedMatches, searchText, 3));
                    }
                }
                break;
            }
            case 15: {
                LaunchActivity launchActivity = (LaunchActivity) first;
                TLRPC.TL_messages_requestUrlAuth req = (TLRPC.TL_messages_requestUrlAuth) third;
                String botId = (String) second;
                String current_token = LaunchActivity.currentToken;
                // Only the request, bot id, response and error are passed to the launch activity's
                // task.
                AndroidUtilities.runOnUIThread(new CallTask(launchActivity, response, req, botId, error, 26));
                break;
            }
            case 16: {
                LaunchActivity launchActivity = (LaunchActivity) first;
                WallpaperOwner existingWallpaper = (WallpaperOwner) second;
                TLRPC.TL_wallPaper wallPaper = (TLRPC.TL_wallPaper) third;
                String current_token = LaunchActivity.currentToken;
                AndroidUtilities.runOnUIThread(new CallTask(launchActivity, existingWallpaper, response, wallPaper, error, 24));
                break;
            }
            case 17: {
                LaunchActivity launchActivity = (LaunchActivity) first;
                ActionBarLayout emailRegAlert = (ActionBarLayout) second;
                WallpaperOwner wallpaperOwner = (WallpaperOwner) third;
                String current_token = LaunchActivity.currentToken;
                AndroidUtilities.runOnUIThread(new CallTask(launchActivity, response, emailRegAlert, wallpaperOwner, error, 27));
                break;
            }
            case 18: {
                LinkUtils linkUtils = (LinkUtils) first;
                TLRPC.TL_inputInvoiceSlug request = (TLRPC.TL_inputInvoiceSlug) third;
                String url = (String) second;
                // The slug request and the URL it came from travel with the result, so the UI side
                // can tell which link the result belongs to.
                AndroidUtilities.runOnUIThread(new CallTask(linkUtils, error, response, request, url, 28));
                break;
            }
            case 19: {
                PagerController gifContainer = (PagerController) first;
                ActionBarLayout[] arrayOfSheets = (ActionBarLayout[]) second;
                TLRPC.TL_messageMediaVenue venue = (TLRPC.TL_messageMediaVenue) third;
                AndroidUtilities.runOnUIThread(new DialogTask(gifContainer, arrayOfSheets, venue, 23));
                break;
            }
            case 20: {
                CodeOwner codeOwner = (CodeOwner) first;
                Bundle params = (Bundle) second;
                TLRPC.TL_auth_resendCode req = (TLRPC.TL_auth_resendCode) third;
                // The resend parameters bundle goes back with the result so the code screen can
                // continue from it.
                AndroidUtilities.runOnUIThread(new ContinueTask(codeOwner, response, params, error, req, 0));
                break;
            }
            case 21: {
                EmailOwner yourEmailActivity = (EmailOwner) first;
                Bundle params = (Bundle) second;
                TL_account.verifyEmail req = (TL_account.verifyEmail) third;
                AndroidUtilities.runOnUIThread(new ContinueTask(yourEmailActivity, response, params, error, req, 2));
                break;
            }
            case 22: {
                EmailOwner emailOwner = (EmailOwner) first;
                Bundle params = (Bundle) second;
                TL_account.sendVerifyEmailCode req = (TL_account.sendVerifyEmailCode) third;
                AndroidUtilities.runOnUIThread(new ContinueTask(emailOwner, response, params, error, req, 1));
                break;
            }
            case 23: {
                PremiumInvoiceOwner invoiceOwner = (PremiumInvoiceOwner) first;
                TLRPC.TL_inputInvoicePremiumAuthCode invoice = (TLRPC.TL_inputInvoicePremiumAuthCode) second;
                TLRPC.TL_inputStorePaymentAuthCode purpose = (TLRPC.TL_inputStorePaymentAuthCode) third;
                AndroidUtilities.runOnUIThread(new ContinueTask(invoiceOwner, response, invoice, purpose, error, 3));
                break;
            }
            case 24: {
                StatsOwner group = (StatsOwner) first;
                String graphToken = (String) second;
                TL_stats.TL_loadAsyncGraph request = (TL_stats.TL_loadAsyncGraph) third;
                GraphData graphData = null;
                // Only a statsGraph response is parsed; graph type 1 is fixed for this branch.
                if (response instanceof TL_stats.TL_statsGraph) {
                    String json = ((TL_stats.TL_statsGraph) response).json.data;
                    try {
                        graphData = ChatListFragment.createGraphData(new JSONObject(json), 1, false);
                    } catch (JSONException e) {
                        // Malformed JSON is only logged, which leaves graphData null.
                        e.printStackTrace();
                    }
                } else if (response instanceof TL_stats.TL_statsGraphError) {
                    // A graph error is reported through its own StatsTask, which is posted before
                    // the continuation.
                    AndroidUtilities.runOnUIThread(new StatsTask(2, group, (TL_stats.TL_statsGraphError) response));
                }
                // The continuation is posted in every outcome, with graphData null when parsing
                // failed, the server returned a graph error or the request failed.
                AndroidUtilities.runOnUIThread(new ContinueTask(group, error, graphData, graphToken, request, 4));
                break;
            }
            case 25: {
                GraphOwner graphOwner = (GraphOwner) first;
                String finalCurrency = (String) second;
                GraphSettings req = (GraphSettings) third;
                GraphData graphData = null;
                if (response instanceof TL_stats.TL_statsGraph) {
                    String json = ((TL_stats.TL_statsGraph) response).json.data;
                    try {
                        // Same parsing as case 24, but the graph type comes from the owner's
                        // config instead of being fixed.
                        graphData = ChatListFragment.createGraphData(new JSONObject(json), graphOwner.config.graphType, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (response instanceof TL_stats.TL_statsGraphError) {
                    // The graph error text is shown as a long toast on the UI thread, and the
                    // continuation below still runs with null data.
                    AndroidUtilities.runOnUIThread(() -> Toast.makeText(graphOwner.getContext(), ((TL_stats.TL_statsGraphError) response).error, Toast.LENGTH_LONG).show());
                }
                AndroidUtilities.runOnUIThread(new ObjectTask(graphOwner, graphData, finalCurrency, req, 15));
                break;
            }
            case 26: {
                PassportRef fragment = (PassportRef) first;
                TLRPC.TL_inputPhoneContact contact = (TLRPC.TL_inputPhoneContact) second;
                TLRPC.TL_contacts_importContacts req = (TLRPC.TL_contacts_importContacts) third;
                // The response is cast before posting, so anything other than importedContacts or
                // null throws here, on the calling thread.
                AndroidUtilities.runOnUIThread(new ContinueTask(fragment, (TLRPC.TL_contacts_importedContacts) response, contact, error, req, 5));
                break;
            }
            case 27: {
                ResendOwner member = (ResendOwner) first;
                Bundle params = (Bundle) second;
                TLRPC.TL_auth_resendCode req = (TLRPC.TL_auth_resendCode) third;
                AndroidUtilities.runOnUIThread(new ContinueTask(member, error, params, response, req));
                break;
            }
            case 28: {
                PaymentOwner passwordFragment = (PaymentOwner) first;
                String currentPassword = (String) second;
                TL_account.getPassword req = (TL_account.getPassword) third;
                // The password entered earlier goes back together with the fetched password state.
                AndroidUtilities.runOnUIThread(new ContinueTask(passwordFragment, error, response, currentPassword, req, 8));
                break;
            }
            default: {
                PaymentOwner pc = (PaymentOwner) first;
                StatsTask cb = (StatsTask) second;
                TLObject req = (TLObject) third;
                // Only a validatedRequestedInfo response counts as success; any other response, or
                // a null one, goes to the error path with the original request.
                if (response instanceof TLRPC.TL_payments_validatedRequestedInfo) {
                    TLRPC.TL_payments_validatedRequestedInfo res = (TLRPC.TL_payments_validatedRequestedInfo) response;
                    AndroidUtilities.runOnUIThread(new CallbackTask(pc, res, cb, 17));
                } else {
                    AndroidUtilities.runOnUIThread(new ErrorTask(pc, error, req, 2));
                }
                break;
            }
        }
    }

    /**
     * Fills the same fields as the main constructor but in a different order: the text goes into
     * second and the request into third, matching how cases 15 and 18 read them.
     */
    public ResponseDispatcher(Object first, TLObject request, String text, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = request;
        this.second = text;
    }
}
