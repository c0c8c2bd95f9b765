/*
 * Adapts one object to many unrelated callback interfaces by storing a numeric kind and two
 * untyped payloads, first and second. Each callback casts those payloads to the types it needs. In
 * the callbacks that switch on kind, the kind picks the branch. Nothing is shared between calls
 * except these three final fields, so each instance is built for one use and the caller must pair
 * the kind and the payload types with the callback that will fire. A mismatch only shows up as a
 * ClassCastException when that callback runs.
 */
package org.telegram.utils.twidget;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Trace;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.car.app.IStartCarApp;
import androidx.car.app.notification.CarAppNotificationBroadcastReceiver;

import callbacks.TaggedRequestCallback;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.telegram.messenger.UserConfig;
import org.telegram.messenger.camera.CameraView;
import org.telegram.messenger.DialogEntry;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.PeerNames;
import org.telegram.messenger.ResultDelegate;
import org.telegram.messenger.SendMessageParams;
import org.telegram.messenger.ImageResultListener;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_phone;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.ActionBar.AlertDialog$Builder;
import org.telegram.ui.ActionBar.ActionCallback;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.Components.Bulletin;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.PopupSheetHost;
import org.telegram.ui.Components.GiftListItem;
import org.telegram.ui.Components.ViewActionListener;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.TwoStepVerificationActivity;
import org.telegram.ui.GiftSelectCell;
import org.telegram.ui.PasswordCheckDelegate;
import org.telegram.ui.ItemToggleCallback;
import org.telegram.ui.SelectionExtras;
import org.telegram.ui.ViewGestureListener;
import org.telegram.ui.WalletRequestTask;
import org.telegram.ui.DialogsSelectionDelegate;
import org.telegram.ui.ResalePurchaseCallback;
import org.telegram.ui.DialogsSelectFragment;
import org.telegram.ui.Wallet.WalletController;

import premium.OptionCallback;
import premium.PendingAction;
import premium.PurchaseCallback;
import premium.ShareHelper;
import premium.ShareSheet;

import share.ShareController;

import gifts.GiftCraftSheet;
import gifts.GiftListState;
import gifts.GiftPickerSheet;
import gifts.GiftTransferHandler;
import gifts.GiftsContainer;
import gifts.NumberInputSheet;
import gifts.ShortTextInput;

import payments.GiftTransferListener;
import payments.PasswordRequestHelper;
import payments.ResaleController;
import payments.TaggedRequestDelegate;
import payments.WalletPurchaseCallback;
import payments.WalletPurchaseSheet;

import stories.GroupCallRequestDelegate;
import stories.GroupCallSession;
import stories.LiveStoryView;
import stories.StoryPrivacyResult;
import stories.StoryViewer;
import stories.StoryViewerDelegate;

import privacy.ConfirmButton;
import privacy.PrivacyCallback;
import privacy.PrivacyResultListener;
import privacy.PrivacySelection;
import privacy.PrivacySettingsSheet;

import camera.CameraAttachLayout;
import inputs.NumberEditText;
import browser.ButtonProgress;
import browser.LinkOpener;
import outlines.DialogOutlines;
import currency.PaymentCurrency;
import effects.EffectDrawable;
import bounds.BoundsListener;

/**
 * Several callbacks ignore kind entirely and always cast first and second the same way. An
 * instance handed to them must carry exactly those payload types whatever its kind.
 */
@SuppressWarnings("unchecked")
public final class TaggedDelegate implements
        ActionCallback,
        DialogsSelectionDelegate,
        ViewGestureListener,
        t9.c_2,
        GiftTransferListener,
        ResultDelegate,
        ViewActionListener,
        t2.v,
        v5.b_2,
        CameraView.CameraViewDelegate,
        u5.e,
        androidx.car.app.utils.b_2,
        PasswordCheckDelegate,
        ItemToggleCallback,
        e3.r_2,
        g2.j_2,
        BoundsListener,
        PrivacyResultListener
{
    /**
     * Payload whose runtime type is fixed by the callback that consumes it and, where a switch
     * exists, by kind.
     */
    public final Object first;
    public final Object second;
    /**
     * Branch selector read only by the switching callbacks. For example, onClick handles 0, 1, 2,
     * 9, 10 and 21 explicitly and sends every other value to its default branch.
     */
    public final int kind;

    /**
     * Payloads are stored as given with no checks, so null or wrongly typed values fail later,
     * inside the callback.
     */
    public TaggedDelegate(int kind, Object first, Object second)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    /**
     * Returns false for every kind, including 5.
     */
    @Override
    public boolean canSelectExtra()
    {
        switch (kind) {
            case 5: return false;
            default: return false;
        }
    }

    /**
     * Reports the selection as unhandled for every kind, without touching the fragment.
     */
    @Override
    public boolean onExtraSelected(DialogsSelectFragment fragment)
    {
        switch (kind) {
            case 5: return false;
            default: return false;
        }
    }

    /**
     * The result code picks the target: 1 calls first, 3 calls nothing, and any other value calls
     * second, always with null. For example, result 2 calls second.onResult(null). Kind 3 expects
     * OptionCallback payloads and every other kind expects ImageResultListener.
     */
    @Override
    public void onResult(int result)
    {
        switch (this.kind) {
            case 3: {
                OptionCallback onFirst = (OptionCallback) first;
                OptionCallback onSecond = (OptionCallback) second;
                if (result == 1) onFirst.onResult(null);
                else if (result != 3) onSecond.onResult(null);
            } break;
            default: {
                ImageResultListener onFirst = (ImageResultListener) first;
                ImageResultListener onSecond = (ImageResultListener) second;
                if (result == 1) onFirst.onResult(null);
                else if (result != 3) onSecond.onResult(null);
            } break;
        }
    }
    /**
     * Passes the b field and the cast c field of first, together with second, to the c method of
     * the incoming value.
     */
    @Override
    public void accept(Object value) {
        ah.k0_2 key = (ah.k0_2)first;
        w2.c0_2 mm = (w2.c0_2)second;
        ((w2.k0_2)value).c(key.b, (w2.g0_2)key.c, mm);
    }
    /**
     * Builds an event list in three steps: a first query with the full limit, a top-up query per
     * other priority value, then attachment of metadata rows from event_metadata. The same list is
     * returned with its events replaced in place.
     */
    @Override
    public Object apply(Object db) {
        ArrayList ips = ((u5.g_2)first).d((SQLiteDatabase)db, (n5.i_2)second, ((u5.g_2)first).d.b);

        // Each remaining priority is asked only for the shortfall. For example, with a limit of 10
        // and 7 events from the first query, the next priority is queried with 3. The loop stops
        // once nothing is left to fill.
        for (k5.d p : k5.d.values()) {
            if (p != ((n5.i_2)second).c) {
                int iterations = ((u5.g_2)first).d.b - ips.size();
                if (iterations <= 0) break;

                // The top-up request copies fields a and b of the original request and changes
                // only its priority.
                l4.x_2 builder = n5.i_2.a();
                builder.M(((n5.i_2)second).a);
                if (p == null) {
                    throw new NullPointerException("Null priority");
                }
                builder.d_2 = p;
                builder.c = ((n5.i_2)second).b;
                n5.i_2 req = builder.n();
                ips.addAll(((u5.g_2)first).d((SQLiteDatabase)db, req, iterations));
            }
        }
        Map<Long, Set<u5.f_2>> map = new HashMap<>();
        // Joins the ids with commas into one IN clause. For example, ids 4 and 9 give "event_id IN
        // (4,9)".
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < ips.size(); i++) {
            selection.append(((u5.b_2)ips.get(i)).a);
            if (i < ips.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        String rawQuery = selection.toString();
        Cursor query = ((SQLiteDatabase)db).query("event_metadata", new String[]{"event_id", "name", "value"}, rawQuery,
                null, null, null, null);
        // The cursor is closed in finally, so it is released even if reading a row throws.
        try {
            while (query.moveToNext()) {
                long rowEventId = query.getLong(0);
                // Rows are grouped per event id, and a set is created the first time an id
                // appears.
                Set<u5.f_2> entries = map.get(rowEventId);
                if (entries == null) {
                    entries = new HashSet<>();
                    map.put(rowEventId, entries);
                }
                u5.f_2 metadataEntry = new u5.f_2(query.getString(1), query.getString(2));
                entries.add(metadataEntry);
            }
        } finally {
            query.close();
        }
        // Events with no metadata rows are left untouched. The others are rebuilt with their
        // metadata added and swapped in through the iterator, which keeps their positions in the
        // list.
        ListIterator<u5.b_2> listIterator = ips.listIterator();
        while (listIterator.hasNext()) {
            u5.b_2 event = listIterator.next();
            long eventId = event.a;
            if (!map.containsKey(eventId)) continue;
            l2.e builder = event.c.c();
            for (u5.f_2 metadata : map.get(eventId)) {
                builder.a(metadata.a, metadata.b);
            }
            listIterator.set(new u5.b_2(eventId, event.b, builder.d()));
        }
        return ips;
    }

    /**
     * Checks run in a fixed order, and each one that applies stops the handler: the export
     * restriction, the resale purchase, then the crafting cooldown. Only a gift that passes all of
     * them is selected and the picker closed. The adapter is read at position - 1, so row 1 maps
     * to item 0.
     */
    @Override
    public void onItemClick(float x, float y, int position, View view) {
        GiftPickerSheet picker = (GiftPickerSheet)first;
        GiftListState shared = (GiftListState)second;
        GiftListItem cell = picker.adapter.getItem(position - 1);
        if (cell != null && cell.object instanceof TL_stars.StarGift) {
            TL_stars.StarGift tlSavedGift = ((TL_stars.StarGift)cell.object);
            boolean saved = cell.resale;
            // A gift with a non-empty gift_address is refused with an alert while the picker has
            // restrictExported set.
            if (!TextUtils.isEmpty(tlSavedGift.gift_address) && picker.restrictExported) {
                AlertDialog$Builder builder = new AlertDialog$Builder(0, picker.getContext(), picker.resourcesProvider);
                builder.dialog.title = LocaleController.getString(2131749791, null);
                builder.dialog.message = LocaleController.getString(2131749792, null);
                DialogOutlines.setPositiveButtonAndShow(null, 2131747830, builder, null);
                return;
            }
            // A resale unique gift opens a purchase instead of being selected. A progress sheet
            // appears after 400 ms, the currency is TON when resale_ton_only is set and Stars
            // otherwise, and the picker stays open.
            if (saved && tlSavedGift instanceof TL_stars.TL_starGiftUnique) {
                TL_stars.TL_starGiftUnique uniqueGift = (TL_stars.TL_starGiftUnique) cell.object;
                ActionBarLayout sheet = new ActionBarLayout(3, picker.getContext(), null);
                sheet.showDelayed(400L);
                long ownerId = UserConfig.getInstance(picker.currentAccount).getUserId();
                PaymentCurrency currency = uniqueGift.resale_ton_only ? PaymentCurrency.TON : PaymentCurrency.STARS;
                ResaleController.getInstance(picker.currentAccount, currency)
                        .requestPurchase(uniqueGift, ownerId, null, true, new ResalePurchaseCallback(picker, sheet, currency, uniqueGift, ownerId));
                return;
            }
            if (!saved) {
                TL_stars.SavedStarGift saved_ = null;
                // Finds the saved entry that wraps this exact gift object. The comparison is by
                // reference, not by value.
                for (Object entry : shared.gifts.items) {
                    TL_stars.SavedStarGift ssgs = (TL_stars.SavedStarGift) entry;
                    if (ssgs.gift == tlSavedGift) {
                        saved_ = ssgs;
                        break;
                    }
                }
                // Blocks selection only while can_craft_at is positive and strictly later than
                // server time. For example, can_craft_at 1000 with now 900 shows the alert, while
                // now 1000 lets selection continue.
                if (saved_ != null && saved_.can_craft_at > 0) {
                    int now = ConnectionsManager.getInstance(picker.currentAccount).getCurrentTime();
                    if (saved_.can_craft_at > now) {
                        AlertDialog$Builder builder = new AlertDialog$Builder(picker.getContext());
                        builder.dialog.title = LocaleController.getString(2131749754, null);
                        String dateText = LocaleController.formatDateTime(saved_.can_craft_at, true);
                        builder.dialog.message = AndroidUtilities.formatTags(LocaleController.formatString(null, null, 2131749755, dateText));
                        DialogOutlines.setPositiveButtonAndShow(null, 2131747830, builder, null);
                        return;
                    }
                }
            }
            // The chosen gift reaches the callback before the picker is dismissed.
            picker.selectionCallback.run(tlSavedGift);
            picker.dismiss();
        }
    }

    /**
     * Removes the transferred saved gift from the local list and redraws it before showing a
     * bulletin. The bulletin text depends on whether the recipient is the current user, and the
     * global gifts refresh runs only when a LaunchActivity instance exists.
     */
    @Override
    public void onGiftTransferred(TL_stars.TL_starGiftUnique tlGift, long peer, boolean withSettings) {
        GiftTransferHandler holder = (GiftTransferHandler)first;
        GiftsContainer g = holder.host;
        holder.giftList.items.remove((TL_stars.SavedStarGift) second);
        holder.update(true);
        if (peer == UserConfig.getInstance(holder.currentAccount).getUserId()) {
            // For a self-transfer, the message shows the gift title, then " #", then the gift
            // number formatted with ',' as the separator character.
            Bulletin bulletin = BulletinFactory.of(g.fragment).createDocumentBulletin(tlGift.getDocument(), LocaleController.getString(2131752887, null), LocaleController.formatString(null, null, 2131752888, DialogOutlines.appendNumber(tlGift.num, ',', new StringBuilder().append(tlGift.title + " #"))));
            // The bulletin cannot be hidden by the user.
            bulletin.canHide = false;
            bulletin.show();
        }
        else {
            String userName = PeerNames.getName(holder.currentAccount, peer);
            Bulletin bulletin = BulletinFactory.of(g.fragment).createDocumentBulletin(tlGift.getDocument(), LocaleController.getString(2131752885, null), LocaleController.formatString(null, null, 2131752886, userName));
            bulletin.canHide = false;
            bulletin.show();
        }
        if (LaunchActivity.instance != null) LaunchActivity.instance.giftsRefresher.refresh(true);
    }

    /**
     * Hands the stored intent to the stored car-app starter.
     */
    @Override
    public void call() {
        IStartCarApp carApp = ((IStartCarApp)first);
        Intent intent = (Intent)second;
        int receiverValue = CarAppNotificationBroadcastReceiver.a;
        carApp.startCarApp(intent);
    }

    /**
     * Returns 1 only when the codec name matches either format.s or the name derived from the
     * format, and both of the codec's c and d checks accept the format. Every other case returns
     * 0.
     */
    @Override
    public int d(Object o) {
        Context context = (Context)first;
        d2.v format = (d2.v)second;
        t2.o_2 codecInfo = (t2.o_2)o;
        String name = codecInfo.b;
        if (!name.equals(format.s) && !name.equals(t2.w_2.c(format))) {
            return 0;
        }
        if (codecInfo.c(context, format, false) && codecInfo.d(format)) {
            return 1;
        }
        return 0;
    }

    /**
     * Always returns a one-element array. Which object goes into it depends on whether factory.c.h
     * accepts the format.
     */
    @Override
    public e3.o_2[] e(Uri uri, Map map) {
        w2.q_2 factory = (w2.q_2)first;
        d2.v format = (d2.v)second;
        return new e3.o_2[]{factory.c.h(format) ? new b4.i_2(factory.c.f(format), null) : new m3.a_2(format)};
    }

    /**
     * Kind 27 edits the privacy rules of a story. Any other kind applies the pinned and
     * live-stream settings of the viewer's current story. The int parameter named callback is
     * sent, widened to long, as send_paid_messages_stars.
     */
    @Override
    public void onPrivacyResult(PrivacySelection story, boolean messagesEnabled, boolean noforwards, boolean pinned, boolean isPublic, TLRPC.InputPeer peerVisibilityMinutes, int callback, PrivacyCallback type, StoryPrivacyResult i6) {
        switch (kind) {
            case 27: {
                final StoryViewer viewer = (StoryViewer)first;
                final TL_stories.StoryItem storyItem = (TL_stories.StoryItem)second;
                final TL_stories.TL_stories_editStory req = new TL_stories.TL_stories_editStory();
                req.peer = MessagesController.getInstance(viewer.currentAccount).getInputPeer(storyItem.dialogId);
                req.id = storyItem.id;
                // Only flag bit 4 is set, alongside privacy_rules, while peer and id identify the
                // story being edited.
                req.flags |= 4;
                req.privacy_rules = story.rules;
                ConnectionsManager.getInstance(viewer.currentAccount).sendRequest(req, new TaggedRequestCallback(viewer, type, storyItem, story, 19));
            } break;
            default: {
                final StoryViewerDelegate wrapperObject = (StoryViewerDelegate)first;
                final PrivacySettingsSheet item = (PrivacySettingsSheet)second;
                final StoryViewer viewer = wrapperObject.viewer;
                // A missing storyItem counts as unpinned, and the pin call is made only when the
                // state changes. For example, a null storyItem with pinned true triggers
                // setStoriesPinned.
                if ((viewer.currentStory.storyItem != null && viewer.currentStory.storyItem.pinned) != pinned) {
                    MessagesController.getInstance(viewer.currentAccount).getStoriesController().setStoriesPinned(viewer.peerId, viewer.storyIds, pinned, null);
                }
                // The group-call settings request is sent only when the current story's media is a
                // video stream.
                if (viewer.currentStory.storyItem != null && viewer.currentStory.storyItem.media instanceof TLRPC.TL_messageMediaVideoStream) {
                    final TLRPC.InputGroupCall call = ((TLRPC.TL_messageMediaVideoStream)viewer.currentStory.storyItem.media).call;
                    final TL_phone.toggleGroupCallSettings req = new TL_phone.toggleGroupCallSettings();
                    req.call = call;
                    req.messages_enabled = messagesEnabled;
                    req.send_paid_messages_stars = (long) callback;
                    ConnectionsManager.getInstance(viewer.currentAccount).sendRequest(req, new TaggedRequestDelegate(5, wrapperObject, item));
                }
            } break;
        }
    }

    /**
     * Never consumes the long press.
     */
    @Override
    public boolean onViewLongPress(View view) {
        return false;
    }

    @Override
    public void onClick(ActionBarLayout actionBarLayout, int i) {
        switch (kind) {
            case 0: {
                Context context = (Context)first;
                // The second payload must be a URL string, which is parsed before opening.
                Uri url = Uri.parse((String)second);
                LinkOpener.openUrl(context, url, true, false);
            } break;
            case 1: {
                AtomicBoolean held = (AtomicBoolean)first;
                PendingAction whenNotHeld = (PendingAction)second;
                // The flag is set before the action runs, so the action and anything it triggers
                // already see it as true.
                held.set(true);
                whenNotHeld.run();
            } break;
            case 2: {
                OptionCallback callback = (OptionCallback)first;
                TLRPC.TL_premiumGiftCodeOption option = (TLRPC.TL_premiumGiftCodeOption)second;
                callback.onResult(option);
            } break;
            case 9: {
                NumberInputSheet frag = (NumberInputSheet)first;
                EditText inputView = (NumberEditText)second;
                // Text is trimmed before parsing. On failure, for example "12a" or an empty field,
                // the input shakes, the error is logged and the layout stays open.
                String s = inputView.getText().toString().trim();
                try {
                    int id = Integer.parseInt(s);
                    // On success the value goes to both the sheet and its number picker before the
                    // layout is dismissed.
                    frag.setNumber(id);
                    frag.numberPicker.setValue(id);
                } catch (Throwable e) {
                    AndroidUtilities.shakeView(inputView);
                    FileLog.error(e);
                    return;
                }
                actionBarLayout.dismiss();
            } break;
            case 10: {
                EditText tReminder = (ShortTextInput)first;
                ImageResultListener cb = (ImageResultListener)second;

                String str = tReminder.getText().toString();
                String string = null;
                // Accepts between 1 and 12 characters without trimming. An empty field or a
                // 13-character entry shakes the input and keeps the dialog open.
                if (str.length() > 0 && str.length() <= 12) {
                    string = str;
                    cb.onResult(string);
                    actionBarLayout.dismiss();
                } else AndroidUtilities.shakeView((View)tReminder);

            } break;
            case 21: {
                WalletPurchaseSheet purchaseSheet = (WalletPurchaseSheet)first;
                PurchaseCallback purchaseCallback = (PurchaseCallback)second;
                // The pressed button shows progress before the wallet is ready, and the request
                // task starts only after runWhenReady lets it.
                ButtonProgress progress = actionBarLayout.getButton(i, true, true);
                progress.start();
                int account = purchaseSheet.currentAccount;
                WalletPurchaseCallback onLoaded = new WalletPurchaseCallback(purchaseSheet, progress, purchaseCallback, 1);
                WalletController walletController = WalletController.getInstance(account);
                walletController.runWhenReady(new WalletRequestTask(account, onLoaded, walletController));
            } break;
            default: {
                StoryViewerDelegate delegate = (StoryViewerDelegate)first;
                GroupCallSession call = ((LiveStoryView)second).groupCall;
                // With a live group call that is not yet discarded, a discard request is sent and
                // the call is left. With an already discarded call nothing happens, and with no
                // call at all the stream is closed.
                if (call != null) {
                    if (!call.discarded) {
                        final TL_phone.discardGroupCall req = new TL_phone.discardGroupCall();
                        req.call = call.inputCall;
                        ConnectionsManager.getInstance(call.currentAccount).sendRequest(req, new GroupCallRequestDelegate(call, 4));
                        call.leave();
                    }
                } else {
                    StoryViewer.closeStream(delegate.viewer);
                }
            } break;
        }
    }

    @Override
    public void onBoundsChanged(RectF rectF, View view) {
        ((EffectDrawable)first).setPosition(rectF.left, rectF.top);
        // The view is held weakly, so once it has been collected the invalidate step is skipped.
        View heldView = ((WeakReference<View>)second).get();
        if (heldView != null) {
            heldView.invalidate();
        }
    }

    /**
     * Toggles a single selection. Tapping the selected gift clears the id to 0, and tapping
     * another gift replaces it. For example, selection 5 tapped at 5 becomes 0 and disables the
     * confirm button, while tapping 7 selects 7.
     */
    @Override
    public void run(Object storyStealthModeCell, Object storyVisibilityActivityStoryCaptionView, Number session, Serializable storyLat, Serializable storyLon) {
        GiftCraftSheet craftSheet = (GiftCraftSheet) this.first;
        ConfirmButton checkBox = (ConfirmButton)this.second;
        GiftListItem cell = (GiftListItem) storyStealthModeCell;
        View giftView = (View)storyVisibilityActivityStoryCaptionView;
        long giftId = ((TL_stars.SavedStarGift)cell.object).gift.id;
        if (craftSheet.selectedGiftId == giftId) {
            craftSheet.selectedGiftId = 0;
        }
        else {
            craftSheet.selectedGiftId = giftId;
        }
        checkBox.setEnabled(craftSheet.selectedGiftId != 0);
        // Only the GiftSelectCell siblings under the tapped view's parent are re-checked, and
        // cells elsewhere keep their state.
        if (giftView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup)giftView.getParent();
            for (int i = 0; i < parent.getChildCount(); ++i) {
                View child = parent.getChildAt(i);
                if (child instanceof GiftSelectCell) {
                    GiftSelectCell ggc = (GiftSelectCell)child;
                    ggc.setChecked(craftSheet.selectedGiftId == ggc.getGiftId(), true);
                }
            }
        }
    }
    /**
     * Always returns null. Kind 15 deletes events by id, and any other kind applies one call per
     * map entry.
     */
    @Override
    public Object k() {
        switch (kind) {
            case 15: {
                t5.e e = (t5.e)first;
                Iterable<Long> iterable = (Iterable<Long>)second;
                u5.g_2 mP = (u5.g_2)e.c;
                // getClass throws NullPointerException here if e.c is null.
                mP.getClass();
                // An empty id list returns at once and never touches the database.
                if (!iterable.iterator().hasNext()) {
                    return null;
                }
                String deleteAll = "DELETE FROM events WHERE _id in " + u5.g_2.g(iterable);
                SQLiteDatabase dP = mP.a();
                dP.compileStatement(deleteAll).execute();
            } break;
            default: {
                t5.e e = (t5.e)first;
                HashMap<String, Integer> map = (HashMap<String, Integer>)second;
                for (Map.Entry<String, Integer> entry : map.entrySet()) {
                    u5.c_2 b = e.i;
                    // Each entry's Integer value is unboxed and widened to long, then passed along
                    // with the INVALID_PAYLOD constant and the entry's key.
                    int streaks = entry.getValue();
                    ((u5.g_2)b).e((long)streaks, q5.c_2.INVALID_PAYLOD, entry.getKey());
                }
            } break;
        }
        return null;
    }

    @Override
    public void onPasswordChecked(TLRPC.TL_inputCheckPasswordSRP response) {
        ((PasswordRequestHelper)first).checkPassword(false, 0L, response, (TwoStepVerificationActivity)second);
    }

    @Override
    public void onCameraInit() {
        CameraAttachLayout layout = ((CameraAttachLayout)first);
        ((CameraView)second).animate().alpha(1.0f).setDuration(180L).start();
        // initScheduled makes sure the follow-up runnable is posted at most once, 150 ms later,
        // and only while the camera is enabled and the layout is open.
        if (!layout.cameraDisabled && !layout.initScheduled && !layout.closed) {
            layout.initScheduled = true;
            layout.mainHandler.postDelayed(layout.afterInitRunnable, 150L);
        }
    }

    /**
     * Wraps the delegated call in a trace section named by the label. The finally block ends the
     * section even when the call throws, and Android's Trace rejects labels longer than 127
     * characters.
     */
    @Override
    public Object q1(la.t_2 t) {
        String label = (String)second;
        t9.a_2 delegate = (t9.a_2)first;
        try {
            Trace.beginSection(label);
            return delegate.f.q1(t);
        }
        finally {
            Trace.endSection();
        }
    }

    @Override
    public void onViewMoved(final View view, final float n, final float n2) {
    }

    /**
     * Sends the same text to every selected dialog, finishes the fragment, then passes the last
     * dialog id to afterShare, or 0 when the list is empty. Both branches do the same work and
     * differ only in the type of first, and the method always returns true.
     */
    @Override
    public boolean onDialogsSelected(DialogsSelectFragment actionBarLayout, ArrayList list, CharSequence caption, boolean searchResult, boolean progress, int utf8Next, int extraValue, SelectionExtras extras) {
        switch (kind) {
            default: {
                ShareController parent = (ShareController)first;
                String text = (String)second;
                long did = 0L;
                for (int i = 0; i < list.size(); ++i) {
                    did = ((DialogEntry)list.get(i)).dialogId;
                    parent.accountInstance.getSendMessagesHelper().sendMessage(SendMessageParams.of(text, did, null, null, null, true, null, null, null, true, 0, 0, null, false));
                }
                actionBarLayout.finishFragment();
                ShareHelper.afterShare(did);
            } return true;
            case 5: {
                PopupSheetHost child = (ShareSheet)first;
                String text = (String)second;
                long did = 0L;
                for (int i = 0; i < list.size(); ++i) {
                    did = ((DialogEntry)list.get(i)).dialogId;
                    child.accountInstance.getSendMessagesHelper().sendMessage(SendMessageParams.of(text, did, null, null, null, true, null, null, null, true, 0, 0, null, false));
                }
                actionBarLayout.finishFragment();
                ShareHelper.afterShare(did);
            } return true;
        }
    }

    /**
     * Fixes kind at 7 and stores the label in second, which is the layout q1 reads.
     */
    public TaggedDelegate(String label, t9.a_2 delegate) {
        this.kind = 7;
        this.second = label;
        this.first = delegate;
    }
}
