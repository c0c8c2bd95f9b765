/*
 * Defers UI callbacks as Runnables, mostly network results, with each kind's arguments stored in
 * shared Object fields and cast back in run(). Kind 0 routes a clicked link to a video, external
 * or in-chat opener. Kind 1 ends an importer search and applies the results only if the query
 * still matches. The default branch reports a gift pin or unpin result with a bulletin or an
 * error, handling kind 2 and any kind not listed.
 */
package org.telegram.ui;

import android.text.TextUtils;
import android.text.style.CharacterStyle;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.Cells.BotKeyboardView;
import org.telegram.ui.Components.BulletinHelper;

/**
 * One Runnable carries six callbacks. The constructor used fixes kind (0 for a link click, 1 for
 * an importer search result, 2 for a gift save result; 13, 19 and 23 are given to the generic form)
 * and stores its arguments in generic fields.
 * The field names therefore don't describe their contents: for kind 0, error holds a ChatObject.
 * Each case casts back to the types its constructor stored.
 */
public final class DispatchRunnable implements Runnable {
    // Selects which of the six callbacks run() performs
    public final int kind;
    /**
     * Holds a ChatObject for kind 0 and a TL_error or null for kinds 1 and 2.
     */
    public final Object error;
    /**
     * The object the callback acts on, for every kind.
     */
    public final Object target;
    /**
     * Holds the URL, the query, the response or the boosts status, depending on the kind.
     */
    public final Object data;
    /**
     * Holds the clicked style, the runnable to cancel, or the gift document.
     */
    public final Object extra;
    /**
     * Holds the keyboard view, the search response, or the save request.
     */
    public final Object result;
    /**
     * Kind 0 uses it with useAlt to choose the external opener. Kind 1 uses it to cancel the
     * runnable. In the default branch it skips the cache invalidation and enables the rollback on
     * error.
     */
    public final boolean silent;
    /**
     * Kind 0 uses it to block the external opener. Kind 1 passes it to onImportersLoaded. In the
     * default branch it picks the pin strings over the unpin strings.
     */
    public final boolean useAlt;

    public DispatchRunnable(ThemedView chatView, String str, CharacterStyle characterStyle, ChatObject chatObject, BotKeyboardView botKeyboardView, boolean mediaExist, boolean isSecret) {
        kind = 0;
        target = chatView;
        data = str;
        extra = characterStyle;
        error = chatObject;
        result = botKeyboardView;
        silent = mediaExist;
        useAlt = isSecret;
    }

    public void run() {
        switch (kind) {
            case 0:
                var themedView = (ThemedView) target;
                var url = (String) data;
                var characterStyle = (CharacterStyle) extra;
                var chatObject = (ChatObject) error;
                var botKeyboardView = (BotKeyboardView) result;
                // A "video?" prefix wins over both flags.
                if (url.startsWith("video?")) {
                    themedView.openVideoLink(characterStyle, false, chatObject, botKeyboardView);
                } else if (silent && !useAlt) {
                    themedView.getParentActivity();
                    LinkActions.UrlOpener.open(url);
                } else {
                    themedView.highlightMessage(chatObject, false, false);
                    themedView.openClickableLink(characterStyle, url, false, botKeyboardView, chatObject);
                }
                break;
            case 1:
                var importersSearchContainer = (ImportersView.SearchContainer) target;
                var runnable = (Runnable) extra;
                var editQuery = (String) data;
                var error = (TLRPC.TL_error) this.error;
                var response = (TLObject) result;
                // The loading state is cleared and the spinner hidden before the query check, so
                // stale or failed responses also end loading.
                importersSearchContainer.loading = false;
                importersSearchContainer.loaded = true;
                // When silent is set, the runnable still queued on the main thread is removed.
                if (silent) {
                    AndroidUtilities.cancelRunOnMainThread(runnable);
                }
                ImportersView.SearchContainer.toggleView(importersSearchContainer.loadingView, false, false);
                // Only apply the result if the query has not changed meanwhile
                if (TextUtils.equals(editQuery, importersSearchContainer.query) && error == null) {
                    importersSearchContainer.loaded = true;
                    // The cast happens only on this matching, error-free path.
                    var res = (TLRPC.TL_messages_chatInviteImporters) response;
                    importersSearchContainer.onImportersLoaded(res, editQuery, useAlt, false);
                }
                break;
            case 13:
                ((BoostsView) target).setBoostsStatus((TL_stories.TL_premium_boostsStatus) data);
                break;
            case 19:
                ((BoostsPanel) target).setBoostsStatus((TL_stories.TL_premium_boostsStatus) data);
                break;
            case 23:
                ((RequestFragment) target).onError((TLRPC.TL_error) data);
                break;
            // The casts here assume the layout of the kind 2 constructor.
            default: {
                StarGifts.GiftSheet sheetView = (StarGifts.GiftSheet) target;
                TLObject saveResponse = (TLObject) data;
                TLRPC.Document document = (TLRPC.Document) extra;
                TLRPC.TL_error requestError = (TLRPC.TL_error) this.error;
                TL_stars.saveStarGift gift = (TL_stars.saveStarGift) result;
                // Without a last fragment, nothing happens at all, not even the dismissal of the
                // sheet.
                ActionBarHost parentActivity = LaunchActivity.getLastFragment();
                if (parentActivity != null) {
                    // Success means a TL_boolTrue response. Any other response with a null error
                    // does nothing.
                    if (saveResponse instanceof TLRPC.TL_boolTrue) {
                        sheetView.dismiss();
                        long peerId = sheetView.getDialogId();
                        if (!silent) {
                            StarGifts.GiftsController.getInstance(sheetView.currentAccount, false).invalidate(peerId);
                        }
                        // A non-negative peer gets the profile strings, with a tag linking to the
                        // profile unless that profile is already the current screen, shown via
                        // display(true). A negative peer gets the channel strings, shown via
                        // show().
                        if (peerId >= 0) {
                            BulletinHelper.of(parentActivity)
                                    .createDocumentBulletin(document, LocaleController.localizedString(useAlt ? R.string.StarGiftCraftPinSuccess : R.string.StarGiftCraftUnpinSuccess, null), AndroidUtilities.linkifyTag(LocaleController.localizedString(useAlt ? R.string.StarGiftCraftPinToProfileInformation : R.string.StarGiftCraftUnpinFromProfileInformation, null), !(parentActivity instanceof ProfileActivity) ? new StarGifts.OpenProfileAction(peerId, parentActivity) : null))
                                    .display(true);
                        } else {
                            BulletinHelper.of(parentActivity)
                                    .createDocumentBulletin(document, LocaleController.localizedString(useAlt ? R.string.StarGiftCraftPinSuccessChannel : R.string.StarGiftCraftUnpinSuccessChannel, null), LocaleController.localizedString(useAlt ? R.string.StarGiftCraftPinToChannelInformation : R.string.StarGiftCraftUnpinFromChannelInformation, null))
                                    .show();
                        }
                    } else if (requestError != null) {
                        // This runs only when silent is set, a saved gift exists and getGiftList
                        // returns a cached list. It passes !gift.unsave, which is false for an
                        // unsave request.
                        if (silent && sheetView.savedGift != null) {
                            // Roll back the saved state of the gift in the cached list
                            StarGifts.GiftList gifts = StarGifts.GiftsController.getInstance(sheetView.currentAccount, false).getGiftList(sheetView.ownerId, false);
                            if (gifts != null) {
                                gifts.updateSaved(sheetView.savedGift, !gift.unsave);
                            }
                        }
                        // The server's error text is inserted into the localized error message and
                        // shown on the sheet's own bulletins.
                        sheetView.getBulletins().createErrorBulletin(LocaleController.formatLocalizedString(null, null, R.string.ErrorOccurred, requestError.text), null).display(false);
                    }
                }
            }
        }
    }

    /**
     * Kind 1 stores the search container in target, the runnable in extra, the query in data, the
     * error in error and the response in result.
     */
    public DispatchRunnable(ImportersView.SearchContainer importersSearchContainer, boolean mediaExist, Runnable runnable, String editQuery, TLRPC.TL_error error, TLObject response, boolean isSecret) {
        kind = 1;
        target = importersSearchContainer;
        silent = mediaExist;
        extra = runnable;
        data = editQuery;
        this.error = error;
        result = response;
        useAlt = isSecret;
    }

    /**
     * Kind 2 stores the sheet in target, the response in data, the document in extra, the error in
     * error and the request in result.
     */
    public DispatchRunnable(StarGifts.GiftSheet sheetView, TLObject response, boolean mediaExist, TLRPC.Document document, boolean isSecret, TLRPC.TL_error requestError, TL_stars.saveStarGift request) {
        kind = 2;
        target = sheetView;
        data = response;
        silent = mediaExist;
        extra = document;
        useAlt = isSecret;
        error = requestError;
        result = request;
    }

    /**
     * Kinds 13 and 19 hand the boosts status in data to a BoostsView or BoostsPanel; kind 23 hands
     * the error in data to a RequestFragment.
     */
    public DispatchRunnable(int kind, Object target, Object data) {
        // Unused fields are nulled or set to false, and run() reads only target and data for these
        // kinds.
        this.kind = kind;
        this.target = target;
        this.data = data;
        error = null;
        extra = null;
        result = null;
        silent = false;
        useAlt = false;
    }
}
