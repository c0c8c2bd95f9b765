/*
 * Turns one network request completion into one of 26 numbered reactions, or a default, chosen by
 * an integer kind. Up to three captured objects are kept as untyped fields. run casts them to the
 * types that kind expects and usually wraps them, with the response and error, in a runnable
 * posted through AndroidUtilities.runOnUIThread. Kinds 16, 20 and 21 do work on the calling thread
 * first. Kind 16 feeds updates to MessagesController, kind 20 searches the returned messages for a
 * gift upgrade, and kind 21 applies updates or reads a wait time from the error. The objects
 * passed to the constructor must match the casts for their kind, or run throws ClassCastException.
 */
package app.callbacks;

import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.i20;
import org.telegram.messenger.p20;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_phone;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.ActionBar.j2_2;
import org.telegram.ui.ActionBar.o4_2;
import org.telegram.ui.ActionBar.s6;
import org.telegram.ui.ActionBar.t6_2;
import org.telegram.ui.ActionBar.w1_2;
import org.telegram.ui.Components.d00;
import org.telegram.ui.Components.ex0;
import org.telegram.ui.Components.iy;
import org.telegram.ui.Components.lx;
import org.telegram.ui.Components.n70;
import org.telegram.ui.Components.tw0;
import org.telegram.ui.Components.wf_2;
import org.telegram.ui.kh_2;
import org.telegram.ui.mc0;
import org.telegram.ui.q6_2;
import org.telegram.ui.sv0;
import org.telegram.utils.twidget.i_2;

import app.ui.coverflow.SheetUpdate;
import app.ui.coverflow.StarGiftSheet;
import app.ui.coverflow.StarsPurchaseSheet;
import business.BusinessEntry;
import business.ChatLinksActivity;
import business.ChatbotsActivity;
import business.QuickRepliesController;
import calls.CallsController;
import calls.RtmpStreamSheet;
import dialogs.ResultCallback;
import dispatch.ResultDispatcher;
import gifts.GiftTask;
import premium.GiftPremiumSheet;
import profile.BirthdayEditor;
import profile.ProfileCallback;
import profile.ProfileEditor;
import profile.SaveListener;
import resale.ResaleRequest;
import stories.StoryPanel;

public final class SwitchingRequestDelegate implements RequestDelegate {
    /**
     * Picks the branch in run. Any value outside 0–25 falls to the default RTMP stream branch.
     */
    public final int kind;
    /**
     * first, second and third have no fixed meaning; each kind casts them differently. For
     * example, kind 0 reads a CallsController, an a3_2 popup and a UserInfoDialogCallback.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind comes last here but is the field that decides how the other three are read.
     */
    public SwitchingRequestDelegate(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // org.telegram.tgnet.RequestDelegate
    public final void run(TLObject response, TLRPC.TL_error error) {
        // Set only by the branches that break, and posted once after the switch. Branches that
        // return post their own runnable or none.
        Runnable task;
        switch (this.kind) {
            case 0:
                CallsController controller = (CallsController) this.first;
                org.telegram.ui.ActionBar.a3_2 actionBarPopup = (org.telegram.ui.ActionBar.a3_2) this.second;
                UserInfoDialogCallback userInfoDialogCallback = (UserInfoDialogCallback) this.third;
                AndroidUtilities.runOnUIThread(new ResponseTask(controller, response, actionBarPopup, userInfoDialogCallback, 0));
                return;
            case 1:
                // Kind 1 puts the response first and passes the boolean array, so the posted task
                // can read and change it.
                AndroidUtilities.runOnUIThread(new ResponseTask(response, (boolean[]) this.first, (org.telegram.ui.web.n_2) this.second, (TLRPC.UserFull) this.third, 3));
                return;
            case 2:
                task = new ResponseTask((ChatLinksActivity) this.first, response, (TL_account.TL_businessChatLink) this.second, (Runnable) this.third, 5);
                break;
            case 3:
                task = new WidgetEffects((ChatbotsActivity) this.first, (TL_account.TL_connectedBot) this.second, (TL_account.TL_businessBotRecipients) this.third, 19);
                break;
            case 4:
                // The error goes along with the response, so the dispatcher can tell a failed
                // quick-reply send from a successful one.
                task = new ResultDispatcher((QuickRepliesController) this.first, response, (ArrayList) this.second, (TLRPC.TL_messages_sendQuickReplyMessages) this.third, error);
                break;
            case 5:
                AndroidUtilities.runOnUIThread(new ResponseTask(response, (s6) this.first, (t6_2) this.second, (TLRPC.TL_theme) this.third, 20));
                return;
            case 6:
                task = new kh_2((lx) this.first, (w1_2[]) this.second, response, (ResultCallback) this.third, 11);
                break;
            case 7:
                task = new kh_2((iy) this.first, (TLRPC.TL_messages_getStickers) this.second, response, (Runnable) this.third, 12);
                break;
            case 8:
                task = new wf_2((d00) this.first, (j2_2) this.second, (ArrayList) this.third, 7);
                break;
            case 9:
                // Kind 9 passes only the error. The response is dropped.
                AndroidUtilities.runOnUIThread(new kh_2(error, (CallsController) this.first, (q6_2) this.second, (Runnable) this.third));
                return;
            case 10:
                AndroidUtilities.runOnUIThread(new ResultDispatcher((tw0) this.first, (String) this.second, error, response, (TextView) this.third, 17));
                return;
            case 11:
                AndroidUtilities.runOnUIThread(new ResultDispatcher((ex0) this.first, response, (TLRPC.UserFull) this.second, (TL_account.TL_birthday) this.third, error, 18));
                return;
            case 12:
                AndroidUtilities.runOnUIThread(new org.telegram.ui.web.w_2((org.telegram.ui.web.x0_2) this.first, error, (String) this.second, (TLRPC.TL_inputInvoiceSlug) this.third, response));
                return;
            case 13:
                AndroidUtilities.runOnUIThread(new org.telegram.ui.web.w_2((org.telegram.ui.web.x0_2) this.first, response, (String[]) this.second, error, (w1_2) this.third));
                return;
            case 14:
                AndroidUtilities.runOnUIThread(new mc0(error, (p20) this.first, response, (MessagesController) this.second, (p20) this.third, 26));
                return;
            case 15:
                AndroidUtilities.runOnUIThread(new mc0(response, (MessagesController) this.first, (BusinessEntry) this.second, (ProfileCallback) this.third, error));
                return;
            case 16:
                ProfileEditor editor = (ProfileEditor) this.first;
                MessagesController messagesController = (MessagesController) this.second;
                SaveListener listener = (SaveListener) this.third;
                // A non-null error wins: the editor is told through i_2 on the UI thread, and the
                // response is not looked at.
                if (error != null) {
                    AndroidUtilities.runOnUIThread(new i_2(7, editor, error));
                    return;
                } else {
                    // Updates are applied on the calling thread before the listener is posted, so
                    // the listener runs after they are in MessagesController. With no error and a
                    // null response, nothing is posted.
                    if (response != null) {
                        messagesController.processUpdates((TLRPC.Updates) response, false);
                        AndroidUtilities.runOnUIThread(new o4_2(listener, 25));
                        return;
                    }
                    return;
                }
            case 17:
                AndroidUtilities.runOnUIThread(new mc0(error, (org.telegram.messenger.a3_2) this.first, response, (MessagesController) this.second, (org.telegram.messenger.z2_2) this.third, 25));
                return;
            case 18:
                AndroidUtilities.runOnUIThread(new mc0((BirthdayEditor) this.first, response, (TLRPC.UserFull) this.second, (TL_account.TL_birthday) this.third, error, 28));
                return;
            case 19:
                task = new mc0((GiftPremiumSheet) this.first, response, (TLRPC.TL_inputStorePaymentGiftPremium) this.second, error, (TLRPC.TL_payments_canPurchaseStore) this.third, 29);
                break;
            case 20:
                org.telegram.ui.ActionBar.a3_2 giftSheet = (StarGiftSheet) this.first;
                TLRPC.TL_messageActionStarGift action = (TLRPC.TL_messageActionStarGift) this.second;
                w1_2 actionBarLayout = (w1_2) this.third;
                // Stays null unless the response is messages_Messages and holds a matching
                // message. In that case control falls to the FragmentTask fallback below.
                MessageObject messageObject = null;
                if (response instanceof TLRPC.messages_Messages) {
                    TLRPC.messages_Messages messages = (TLRPC.messages_Messages) response;
                    // Users and chats go into the controller for account giftSheet.a before the
                    // MessageObject is built for that same account.
                    MessagesController.getInstance(giftSheet.a).putUsers(messages.users, false);
                    MessagesController.getInstance(giftSheet.a).putChats(messages.chats, false);
                    for (int i = 0; i < messages.messages.size(); i++) {
                        TLRPC.Message message = messages.messages.get(i);
                        // Null and TL_messageEmpty entries are skipped. The loop stops at the
                        // first message whose id equals action.upgrade_msg_id, so any later
                        // duplicates are ignored.
                        if (message != null && !(message instanceof TLRPC.TL_messageEmpty) && message.id == action.upgrade_msg_id) {
                            messageObject = new MessageObject(giftSheet.a, message, false, false);
                            messageObject.M5();
                            break;
                        }
                    }
                }
                // When a message was found, GiftTask mode 9 gets it. When none was found,
                // including on an error, FragmentTask mode 3 runs on the layout.
                if (messageObject != null) {
                    AndroidUtilities.runOnUIThread(new GiftTask(giftSheet, actionBarLayout, messageObject, 9));
                    return;
                } else {
                    AndroidUtilities.runOnUIThread(new FragmentTask(actionBarLayout, 3));
                    return;
                }
            case 21:
                org.telegram.ui.ActionBar.a3_2 resaleSheet = (StarGiftSheet) this.first;
                ResaleRequest request = (ResaleRequest) this.second;
                TL_stars.TL_starGiftUnique gift = (TL_stars.TL_starGiftUnique) this.third;
                // An Updates response counts as success. The updates are processed here, before
                // GiftTask mode 4 is posted.
                if (response instanceof TLRPC.Updates) {
                    MessagesController.getInstance(resaleSheet.a).processUpdates((TLRPC.Updates) response, false);
                    AndroidUtilities.runOnUIThread(new GiftTask(resaleSheet, request, gift, 4));
                    return;
                }
                // The prefix is 26 characters long, so substring(26) keeps only the number. For
                // example, "STARGIFT_RESELL_TOO_EARLY_3600" gives a delay of 3600, which goes to
                // DeferredTask mode 25. A suffix that is not a number makes Long.parseLong throw
                // on this thread.
                if (error != null && error.text.startsWith("STARGIFT_RESELL_TOO_EARLY_")) {
                    long delay = Long.parseLong(error.text.substring(26));
                    AndroidUtilities.runOnUIThread(new DeferredTask(resaleSheet, request, delay, 25));
                    return;
                } else {
                    // Any other error goes to GiftTask mode 5. With no Updates and no error,
                    // nothing is posted.
                    if (error != null) {
                        AndroidUtilities.runOnUIThread(new GiftTask(resaleSheet, request, error, 5));
                        return;
                    }
                    return;
                }
            case 22:
                // Kinds 22, 23 and 24 build the same SheetUpdate. They differ only in the type of
                // the second object and the mode (4, 7 and 1).
                AndroidUtilities.runOnUIThread(new SheetUpdate((StarsPurchaseSheet) this.first, error, (i20) this.second, response, (TLRPC.TL_inputInvoiceStars) this.third, 4));
                return;
            case 23:
                AndroidUtilities.runOnUIThread(new SheetUpdate((StarsPurchaseSheet) this.first, error, (PurchaseTarget) this.second, response, (TLRPC.TL_inputInvoiceStars) this.third, 7));
                return;
            case 24:
                AndroidUtilities.runOnUIThread(new SheetUpdate((StarsPurchaseSheet) this.first, error, (n70) this.second, response, (TLRPC.TL_inputInvoiceStars) this.third, 1));
                return;
            case 25:
                // The false flag and mode 25 are fixed for this kind. The story item and p20 come
                // from the captured fields.
                AndroidUtilities.runOnUIThread(new sv0((StoryPanel) this.first, response, (TL_stories.StoryItem) this.second, (p20) this.third, false, 25));
                return;
            default:
                // Catches every kind not listed above, negative values included, and treats first
                // as an RtmpStreamSheet.
                task = new SheetUpdate((RtmpStreamSheet) this.first, (w1_2) this.second, response, (TL_phone.getGroupCallStreamRtmpUrl) this.third, error, 12);
                break;
        }
        // Reached only from the branches that break, so task is always assigned here.
        AndroidUtilities.runOnUIThread(task);
    }
}
