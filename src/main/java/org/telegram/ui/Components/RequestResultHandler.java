/*
 * Network-request callback that switches on type to cast the two stored objects and choose a
 * follow-up. Most cases wrap those objects with the response, the error or both in a task and post
 * it through AndroidUtilities.runOnUIThread, so the follow-up runs on the UI thread. Three cases
 * branch on the response first: the language case drops mismatched codes, the lang-pack case needs
 * a non-empty vector, and the auth case chooses between two tasks. The default case calls its
 * handler directly. Whoever constructs it must pair each type with objects of the classes its case
 * casts to.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import j$.util.Objects;

import java.util.HashMap;
import java.util.HashSet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.ImageResultListener;
import org.telegram.messenger.TLRPCResult;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.BottomSheetRef;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.ThemeRef;
import org.telegram.ui.AuthRef;
import org.telegram.ui.CallbackTask;
import org.telegram.ui.ChatRef;
import org.telegram.ui.DialogRef;
import org.telegram.ui.DialogTask;
import org.telegram.ui.FiltersSetupActivity;
import org.telegram.ui.LangPackRef;
import org.telegram.ui.LangRef;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.LinkUtils;
import org.telegram.ui.MenuRef;
import org.telegram.ui.ObjectTask;
import org.telegram.ui.PassportRef;
import org.telegram.ui.PassportValue;
import org.telegram.ui.PhoneRef;
import org.telegram.ui.ProfileRef;
import org.telegram.ui.ResultTask;
import org.telegram.ui.SearchRef;
import org.telegram.ui.SecureRef;
import org.telegram.ui.SecureValueHandler;
import org.telegram.ui.SecureValueRef;
import org.telegram.ui.SettingsRef;
import org.telegram.ui.SimpleTask;
import org.telegram.ui.StickerRef;
import org.telegram.ui.ActionTask;
import org.telegram.ui.UserRef;

public final class RequestResultHandler implements RequestDelegate {
    /**
     * Selects the branch in run: 0 to 28 have their own cases, and any other value, negative ones
     * included, falls to the default secure-value case.
     */
    public final int type;

    /**
     * Context objects captured when the request was sent; their runtime classes must match the
     * casts in type's case, otherwise run throws ClassCastException.
     */
    public final Object first, second;

    public RequestResultHandler(final int type, final Object first, final Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run(final TLObject res, final TLRPC.TL_error e) {
        switch (type) {
            case 0:
                final MediaQueue media = (MediaQueue) first;
                final Pair record = (Pair) second;

                // Neither res nor e is forwarded here; the task gets only the two stored objects
                // plus the leading int 10.
                AndroidUtilities.runOnUIThread(new ActionRunnable3(10, media, record));
                break;
            case 1:
                final MediaQueue photos = (MediaQueue) first;
                final ImageResultListener imagesArrLocals = (ImageResultListener) second;

                // Argument order differs between cases (e before res here, res before e in case
                // 8), so each call must match the ResultTask constructor overload it targets.
                AndroidUtilities.runOnUIThread(new ResultTask(photos,
                        e,
                        res,
                        imagesArrLocals,
                        13));
                break;
            case 2:
                final ChannelRef channelRef = (ChannelRef) first;
                final TLRPC.TL_channels_getParticipants req = (TLRPC.TL_channels_getParticipants) second;

                AndroidUtilities.runOnUIThread(new ResultTask(channelRef, e, res, req, 15));
                break;
            case 3:
                final InviteRef link = (InviteRef) first;
                final TLRPC.TL_chatInviteExported invite = (TLRPC.TL_chatInviteExported) second;

                // This four-argument form has no trailing int and takes the stored objects before
                // e and res.
                AndroidUtilities.runOnUIThread(new ResultTask(link, invite, e, res));
                break;
            case 4:
                final FilterRef filterRef = (FilterRef) first;
                final FilterItem item = (FilterItem) second;

                // Only res is forwarded; e is dropped.
                AndroidUtilities.runOnUIThread(new FilterTask(filterRef, item, res, 17));
                break;
            case 5:
                final ContextRef contextRef = (ContextRef) first;
                final Context context = (Context) second;

                // The stored Context itself is the second object here; res is forwarded but e is
                // not.
                AndroidUtilities.runOnUIThread(new ContextTask(contextRef, res, context, 4));
                break;
            case 6:
                final ParticipantRef participantRef = (ParticipantRef) first;
                final TLRPCResult participantResult = (TLRPCResult) second;

                AndroidUtilities.runOnUIThread(new ResultTask(participantRef,
                        e, res,
                        participantResult,
                        23));
                break;
            case 7:
                final StickerRef stickerRef = (StickerRef) first;
                final TLRPC.TL_messages_getAttachedStickers stickersRequest = (TLRPC.TL_messages_getAttachedStickers) second;

                AndroidUtilities.runOnUIThread(new ResultTask(stickerRef, e, res, stickersRequest, 24));
                break;
            case 8:
                final ActionBarRef actionBarRef = (ActionBarRef) first;
                final ActionBarLayout parentLayout = (ActionBarLayout) second;

                // Here res precedes e, the reverse of most ResultTask calls above.
                AndroidUtilities.runOnUIThread(new ResultTask(actionBarRef, parentLayout, res, e));
                break;
            case 9:
                final EntitiesRef readMoreRef = (EntitiesRef) first;
                final TLRPC.TL_textWithEntities more = (TLRPC.TL_textWithEntities) second;

                AndroidUtilities.runOnUIThread(new ResultTask(readMoreRef,
                        e,
                        res,
                        more,
                        27));
                break;
            case 10:
                final ProfileRef profileRef = (ProfileRef) first;
                final ChatObject message = (ChatObject) second;

                // Only res and the captured ChatObject reach the dialog task; e is not passed.
                AndroidUtilities.runOnUIThread(new DialogTask(profileRef, res, message, 4));
                break;
            case 11:
                final DialogRef dialogRef = (DialogRef) first;
                final ActionBarLayout dialogLayout = (ActionBarLayout) second;

                // Cases 11 and 12 forward neither res nor e, so the posted task runs the same way
                // on success and on error.
                AndroidUtilities.runOnUIThread(new ActionTask(12, dialogRef, dialogLayout));
                break;
            case 12:
                final MenuRef menuRef = (MenuRef) first;
                final ActionBarLayout menuLayout = (ActionBarLayout) second;

                AndroidUtilities.runOnUIThread(new ActionTask(16, menuRef, menuLayout));
                break;
            case 13:
                final SecureRef requestRef = (SecureRef) first;
                final SecureValueRef valueRef = (SecureValueRef) second;

                // The reverse of case 10: e is passed and res is dropped.
                AndroidUtilities.runOnUIThread(new DialogTask(requestRef, e, valueRef, 8));
                break;
            case 14:
                final FiltersSetupActivity filtersActivity = (FiltersSetupActivity) first;
                final TLRPC.TL_messages_toggleDialogFilterTags request = (TLRPC.TL_messages_toggleDialogFilterTags) second;

                // The original request object is passed along instead of the response.
                AndroidUtilities.runOnUIThread(new ActionTask(18, filtersActivity, request));
                break;
            case 15:
                final SearchRef searchRef = (SearchRef) first;
                final String recent = (String) second;

                AndroidUtilities.runOnUIThread(new ObjectTask(searchRef, e, res, recent, 1));
                break;
            case 16:
                final LangRef result = (LangRef) first;
                final String code = (String) second;

                // Ignore responses for a language that is no longer the current one
                if (Objects.equals(result.localeInfo.langCode, code)) {
                    // Objects.equals treats two nulls as equal, so a null langCode matches a null
                    // captured code; any mismatch posts nothing.
                    AndroidUtilities.runOnUIThread(new ActionTask(26, result, res));
                }
                break;
            case 17:
                final LangPackRef langPackRef = (LangPackRef) first;
                final String string = (String) second;

                // instanceof is false for null, so an error response with no res posts nothing.
                if (res instanceof Vector) {
                    if (!((Vector) res).objects.isEmpty()) {
                        // Only the first string is used; any further entries in the vector are
                        // ignored.
                        final TLRPC.LangPackString langPackString = (TLRPC.LangPackString) ((Vector) res).objects.get(0);

                        // Entries of any other LangPackString subtype are dropped without posting.
                        if (langPackString instanceof TLRPC.TL_langPackString) {
                            AndroidUtilities.runOnUIThread(new DialogTask(langPackRef,
                                    (TLRPC.TL_langPackString) langPackString,
                                    string,
                                    11));
                        }
                    }
                }
                break;
            case 18:
                final LaunchActivity activity = (LaunchActivity) first;
                final ThemeRef themeRef = (ThemeRef) second;

                AndroidUtilities.runOnUIThread(new DialogTask(activity, res, themeRef, 18));
                break;
            case 19:
                final ActionBarLayout layout = (ActionBarLayout) first;
                final BottomSheetRef sheetRef = (BottomSheetRef) second;

                // ObjectTask overloads take res and e in either order; case 15 passes e first,
                // this case res first.
                AndroidUtilities.runOnUIThread(new ObjectTask(layout, res, sheetRef, e, 5));
                break;
            case 20:
                final LinkUtils linkUtils = (LinkUtils) first;
                final String linkSpan = (String) second;

                AndroidUtilities.runOnUIThread(new DialogTask(linkUtils, res, linkSpan, 20));
                break;
            case 21:
                final UserRef userRef = (UserRef) first;
                final TLRPC.User user = (TLRPC.User) second;

                AndroidUtilities.runOnUIThread(new DialogTask(userRef, res, user, 21));
                break;
            case 22:
                final UserRef groupUserRef = (UserRef) first;
                final HashSet currentGroupSet = (HashSet) second;

                AndroidUtilities.runOnUIThread(new ObjectTask(groupUserRef, res, currentGroupSet, e, 7));
                break;
            case 23:
                final AuthRef authRef = (AuthRef) first;
                final Bundle params = (Bundle) second;

                // A null res (failed request) or a TL_auth_sentCodeTypeFirebaseSms type both lead
                // to SimpleTask; a non-null res must be an auth_SentCode or the cast throws, and
                // the short-circuit || keeps the cast from running on null.
                if (res == null || ((TLRPC.auth_SentCode) res).type instanceof TLRPC.TL_auth_sentCodeTypeFirebaseSms) {
                    AndroidUtilities.runOnUIThread(new SimpleTask(authRef, 2));
                } else {
                    // Every other code type gets the Bundle captured at send time together with
                    // the sent-code response.
                    AndroidUtilities.runOnUIThread(new DialogTask(authRef, params, res, 26));
                }
                break;
            case 24:
                final ChatRef chatRef = (ChatRef) first;
                final String error = (String) second;

                AndroidUtilities.runOnUIThread(new ObjectTask(chatRef, res, error, e, 10));
                break;
            case 25:
                final PhoneRef phoneRef = (PhoneRef) first;
                final TL_account.confirmPhone confirmRequest = (TL_account.confirmPhone) second;

                // Only e and the original confirm request are passed; no data from a success
                // response reaches this task.
                AndroidUtilities.runOnUIThread(new CallbackTask(phoneRef, e, confirmRequest, 0));
                break;
            case 26:
                final SettingsRef reference = (SettingsRef) first;
                final HashMap values = (HashMap) second;

                AndroidUtilities.runOnUIThread(new CallbackTask(reference,
                        res,
                        values,
                        5));
                break;
            case 27:
                final SettingsRef settingsRef = (SettingsRef) first;
                final String text = (String) second;

                AndroidUtilities.runOnUIThread(new ObjectTask(settingsRef, e, res, text, 14));
                break;
            case 28:
                final PassportRef passportRef = (PassportRef) first;
                final PassportValue activityResultCallback = (PassportValue) second;

                AndroidUtilities.runOnUIThread(new CallbackTask(passportRef, res, activityResultCallback, 8));
                break;
            default:
                // Unlike every numbered case, the handler runs on whatever thread delivered the
                // response, with no post to the UI thread.
                final SecureValueHandler handler = (SecureValueHandler) first;
                final TLRPC.TL_secureValue value = (TLRPC.TL_secureValue) second;

                // res is cast without a type check; a null res passes the cast, so the handler can
                // receive null alongside an error.
                handler.onResult(e, (TLRPC.TL_secureValue) res, value);
                break;
        }
    }
}
