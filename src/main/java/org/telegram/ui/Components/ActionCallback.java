/*
 * Routes callbacks from many listener interfaces through one class: each instance holds a target
 * object and an integer kind, and every callback casts the target to the type that callback
 * expects. Callbacks with several behaviours switch on kind; the rest ignore it. Nothing is shared
 * between instances beyond these two final fields. The creator must pair a target of the right
 * runtime type with the kind and the interface through which the instance is registered, or the
 * cast throws ClassCastException. Several callbacks are empty or return fixed values.
 */
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.telegram.messenger.AccountHolder;
import org.telegram.messenger.AccountHost;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.DialogUtils;
import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.ImageReceiverCallback;
import org.telegram.messenger.ImageResultListener;
import org.telegram.messenger.LoadListener;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.ProgressListener;
import org.telegram.messenger.SelectedDialog;
import org.telegram.messenger.SendParams;
import org.telegram.messenger.StickersRequestCallback;
import org.telegram.messenger.TLRPCResult;
import org.telegram.messenger.UpdateListener;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.ValueConverter;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.ActionBarTheme2;
import org.telegram.ui.ActionBar.DialogClickListener;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.DialogsDelegate;
import org.telegram.ui.DialogsFragment;
import org.telegram.ui.MessageKey;
import org.telegram.ui.ResultCallback;
import org.telegram.ui.StickersActivity;
import org.telegram.ui.ThemedView;
import org.telegram.ui.TopicsFragment;

/**
 * One instance type can be registered for any of these interfaces. Only the methods belonging to
 * the interface it is registered through are ever invoked for a given target and kind.
 */
public final class ActionCallback implements UpdateListener, DialogClickListener,
        listview.ItemClickListener, pager.PageListener,
        LoadListener, ViewStateListener,
        SearchListener, OffsetListener,
        DialogsDelegate, widgets.CheckListener,
        ProgressListener, ColorChangeListener,
        ValueConverter, ScrollListener, ImageReceiverCallback {
    /**
     * The object the callbacks act on. Its runtime type must match the cast in whichever method
     * and kind branch will run.
     */
    public final Object target;
    /**
     * Selects the branch in onQueryChanged, onItemClick, onAction and onStickerSetClick. All other
     * callbacks ignore it.
     */
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean isEnabled() {
        // Fixed answer for every call.
        return false;
    }

    @Override
    public void onDrawableLoaded(int i, Drawable drawable) {
    }

    @Override
    public arrays.LongKeyList getSelectedKeys() {
        // Reports no selected keys to the caller, on every call.
        return null;
    }

    @Override
    public void onAnimationReady(ImageReceiver imageReceiver) {
    }

    @Override
    public boolean canSelect(DialogsFragment fragment) {
        // Always refuses selection for any fragment.
        return false;
    }

    @Override
    public boolean isItemEnabled(int i) {
        // Every index is reported as enabled, including out-of-range ones, since the argument is
        // not checked.
        return true;
    }

    @Override
    public void onItemsLoaded(ArrayList arrayList) {
    }

    @Override
    public void onProgress(float f, int i) {
    }

    @Override
    public void onDrag(int position, float positionOffset, float positionOffsetPixels, pager.PageScrollState state) {
        ((LoadingController) target).onPagerScrolled();
    }

    @Override
    public void onQueryChanged(String query) {
        // Kind 20 runs a search through the panel's searcher, using the panel's current scope and
        // a PanelCallback tagged 1. Every other kind stores the query on a SearchListController
        // and updates its adapter, passing true.
        switch (kind) {
            case 20:
                SearchPanel panel = ((SearchInput) target).panel;
                SearchPanel.getSearcher(panel).search(panel.searchScope, query, new PanelCallback(panel, 1));
                break;
            default:
                SearchListController controller = (SearchListController) target;
                controller.query = query;
                controller.adapter.update(true);
                break;
        }
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        widgets.ValuePicker picker = (widgets.ValuePicker) target;
        // Only checking sets the picker, to 30 with false as the second argument. Unchecking
        // leaves the current value unchanged.
        if (isChecked) {
            picker.setValue(30, false);
        }
    }

    @Override
    public void onClose() {
        ((PopupContainer) target).close(true);
    }

    @Override
    public void onOffsetChanged(int x, int y) {
        // Stores the new offset on the layout first, so the overlay reads the updated x and y when
        // it redraws. Without an overlay nothing is invalidated.
        BaseFrameLayout baseFrameLayout = (BaseFrameLayout) target;
        baseFrameLayout.x = x;
        baseFrameLayout.y = y;
        support.OverlayView overlay = baseFrameLayout.overlay;
        if (overlay != null) {
            overlay.invalidate();
        }
    }

    @Override
    public boolean onItemClick(int id, View view1) {
        // Kind 15 handles reaction list clicks. Every other kind handles message search results
        // with a multi-select mode.
        switch (this.kind) {
            case 15:
                ReactionsListView reactionsView = (ReactionsListView) this.target;
                ArrayList reactions = reactionsView.reactions;
                // Only rows of adapter item type 0 fire, and only when a listener is set. The
                // click is reported handled (true) either way.
                if (reactionsView.adapter.getItemType(id) == 0 && reactionsView.listener != null) {
                    TLRPC.MessagePeerReaction messagePeerReaction = (TLRPC.MessagePeerReaction) reactions.get(id);
                    reactionsView.listener.onReactionClick(ChatObject.getPeerId(messagePeerReaction.peer_id), messagePeerReaction);
                }
                return true;
            default:
                MessagesSearchView searchView = (MessagesSearchView) this.target;
                listview.ListAdapter adapter = searchView.adapter;
                ChatObject message = adapter.getMessage(id);
                MessagesSearchView owner = (MessagesSearchView) adapter.owner;
                boolean handled = false;
                if (message != null) {
                    // The first click on a message turns selection mode on and refreshes items 0
                    // to owner.itemCount so every row can redraw its selection state.
                    if (!searchView.selection.isActive()) {
                        searchView.selection.activate();
                        adapter.refreshItems(0, owner.itemCount);
                    }
                    if (searchView.selection.isActive()) {
                        // Toggling the last selected message can switch selection mode off again.
                        // In that case all rows are refreshed once more to drop their selection
                        // marks.
                        searchView.selection.toggle(message, view1, 0);
                        if (!searchView.selection.isActive()) {
                            adapter.refreshItems(0, owner.itemCount);
                        }
                        // lastSelected is a single shared key object, overwritten in place with
                        // the clicked message's dialog id and message id.
                        MessageKey key = searchView.lastSelected;
                        int messageId = message.getId();
                        key.dialogId = ChatObject.getDialogId(message.messageOwner);
                        key.messageId = messageId;
                    }
                    handled = true;
                }
                // False only when the position has no message, for example a non-message row.
                return handled;
        }
    }

    @Override
    public void onAction(ActionBarLayout layout, int id) {
        // The id argument is unused, and the kind alone picks the action. Kinds 22 and the default
        // dismiss the layout after acting; kinds 1, 3 and 4 do not.
        switch (kind) {
            case 1: {
                RecentStickersView stickersView = (RecentStickersView) target;
                TLRPCResult resultTarget = TLRPCResult.getInstance(stickersView.parent.currentAccount);
                TLRPC.TL_messages_clearRecentStickers request = new TLRPC.TL_messages_clearRecentStickers();
                // The request object is empty. The result is handled by a StickersRequestCallback
                // tagged 1 on the same account's result object.
                resultTarget.getConnectionsManager().sendRequest(request, new StickersRequestCallback(resultTarget, 1));
            }
            break;
            case 3:
                ((app.callbacks.SearchRunnable) target).run();
                break;
            case 4:
                ((HistoryClearView) target).confirm();
                break;
            case 6:
                ActionBarFragment controller = (ActionBarFragment) target;
                arrays.LongKeyList selection = controller.selectedIds;
                ArrayList users = new ArrayList();
                // Builds the user list in the key order of selectedIds by looking up each key for
                // the controller's account.
                for (int i = 0; i < selection.size(); i++) {
                    users.add(MessagesController.getInstance(controller.currentAccount).getUser(Long.valueOf(selection.keyAt(i))));
                }
                ResultCallback resultCallback = controller.resultCallback;
                if (resultCallback != null) {
                    resultCallback.onItemsLoaded(0, users);
                }
                // Runs after the result callback, or alone when no callback is set, so the
                // fragment closes in both cases.
                controller.dismiss();
                break;
            case 22:
                StickerSettingsCell controller2 = (StickerSettingsCell) target;
                // The new StickersActivity opens before the action layout is dismissed.
                controller2.fragment.presentFragment(new StickersActivity(controller2.stickersType, null));
                layout.dismiss();
                break;
            default:
                StickerActionView main = (StickerActionView) target;
                AndroidUtilities.runAction(main);
                layout.dismiss();
                break;
        }
    }

    @Override
    public void onPositionChanged(int position) {
        // Scrolls to the entry just before currentIndex, then refreshes the controller. The
        // indicator is hidden (show(false, true)) only when no request is pending, search is
        // inactive and there are at most two results; otherwise its state is left as it was.
        ChatSearchController homeController = (ChatSearchController) target;
        ScrollRecyclerView list = homeController.listView;
        list.scrollTo(homeController.currentIndex - 1);
        if (homeController.pendingRequest == null && !homeController.searchState.isActive() && homeController.getCount() <= 2) {
            list.indicator.show(false, true);
        }
        homeController.update();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStickerSetClick(Object stickerSetHolder, Object view1, Number selectedCount, Serializable rotation, Serializable translation) {
        StickerSetsRow controller;
        EmojiSetsRow controller2;
        ChatActivityState state;
        switch (kind) {
            case 0:
                controller = (StickerSetsRow) target;
                ListEntry entry = (ListEntry) stickerSetHolder;
                View view = (View) view1;
                SetsListView listView = controller.listView;
                state = controller.state;
                TLRPC.StickerSet set = null;
                Object obj = entry.item;
                // Clicking the already selected set clears selectedSetId to 0 and leaves set null,
                // keeping the old documents and selectedSet. Any other set becomes selected with
                // its documents. Example: with selectedSetId 42, clicking set 42 gives 0, and
                // clicking set 7 gives 7.
                if (obj instanceof TLRPC.StickerSetCovered) {
                    TLRPC.StickerSetCovered stickerSetCovered = (TLRPC.StickerSetCovered) obj;
                    CoveredSetInfo info = (CoveredSetInfo) entry.extra;
                    long selectedId = controller.selectedSetId;
                    TLRPC.StickerSet set2 = stickerSetCovered.set;
                    long setId = set2.id;
                    if (selectedId == setId) {
                        controller.selectedSetId = 0L;
                    } else {
                        set = set2;
                        controller.selectedSetId = setId;
                        controller.documents = info.documents;
                        controller.selectedSet = set2;
                    }
                } else if (obj instanceof TLRPC.TL_messages_stickerSet) {
                    TLRPC.messages_StickerSet messages_stickerset = (TLRPC.TL_messages_stickerSet) obj;
                    long selectedId3 = controller.selectedSetId;
                    TLRPC.StickerSet set3 = messages_stickerset.set;
                    long setId3 = set3.id;
                    if (selectedId3 == setId3) {
                        controller.selectedSetId = 0L;
                    } else {
                        set = set3;
                        controller.selectedSetId = setId3;
                        controller.documents = messages_stickerset.documents;
                        controller.selectedSet = set3;
                    }
                }
                // Every other visible cell is unchecked with animation. The cast assumes each
                // child of the list is a SetCell.
                int childCount = listView.getChildCount();
                boolean selected = false;
                for (int i = 0; i < childCount; i++) {
                    cells.SetCell otherCell = (cells.SetCell) listView.getChildAt(i);
                    if (otherCell != view) {
                        otherCell.setChecked(false, true);
                    }
                }
                // A selected set may arrive with only part of its documents. Example: count 20
                // with 5 documents triggers a lookup by id and access hash. If the lookup returns
                // null, the partial list stays.
                if (controller.selectedSetId != 0 && controller.documents.size() < controller.selectedSet.count) {
                    TLRPCResult stickers = TLRPCResult.getInstance(state.currentAccount);
                    TLRPC.StickerSet set4 = controller.selectedSet;
                    TLRPC.InputStickerSet inputSet = new TLRPC.TL_inputStickerSetID();
                    inputSet.id = set4.id;
                    inputSet.access_hash = set4.access_hash;
                    TLRPC.messages_StickerSet loadedSet = stickers.getStickerSet(inputSet, false);
                    if (loadedSet != null) {
                        controller.documents = loadedSet.documents;
                    }
                }
                pager.State state2 = state.stickersState;
                // The preview receives the entry's item, the newly selected set (null after
                // deselecting) and the first document or null. true marks the sticker preview, and
                // the last flag is whether the sticker state's progress is above 0.
                state.showPreview(state.stickerTarget, (TLObject) entry.item, set, controller.documents != null && !controller.documents.isEmpty() ? (TLRPC.Document) controller.documents.get(0) : null, true, state2.progress > 0.0f);
                cells.SetCell cell = (cells.SetCell) view;
                cell.setChecked(controller.selectedSetId != 0, true);
                if (controller.selectedSetId != 0) {
                    selected = true;
                }
                // The sticker state is shown only while some set is selected.
                state2.setVisible(selected, true);
                controller.update();
                state.stickersList.refresh();
                if (controller.selectedSetId != 0) {
                    // Only a fresh selection scrolls the clicked cell into view. Deselecting
                    // leaves the scroll position unchanged.
                    listView.scrollToChild(view);
                }
                return;

            case 2:
                // Same toggle, document lookup and refresh flow as kind 0, but on the emoji row,
                // emoji state and emoji list, passing false to showPreview.
                controller2 = (EmojiSetsRow) target;
                ListEntry entry2 = (ListEntry) stickerSetHolder;
                View view2 = (View) view1;
                SetsListView listView2 = controller2.listView;
                state = controller2.state;
                TLRPC.StickerSet set5 = null;
                Object obj2 = entry2.item;
                if (obj2 instanceof TLRPC.StickerSetCovered) {
                    TLRPC.StickerSetCovered stickerSetCovered2 = (TLRPC.StickerSetCovered) obj2;
                    CoveredSetInfo info2 = (CoveredSetInfo) entry2.extra;
                    long selectedId5 = controller2.selectedSetId;
                    TLRPC.StickerSet set6 = stickerSetCovered2.set;
                    long setId6 = set6.id;
                    if (selectedId5 == setId6) {
                        controller2.selectedSetId = 0L;
                    } else {
                        set5 = set6;
                        controller2.selectedSetId = setId6;
                        controller2.documents = info2.documents;
                        controller2.selectedSet = set6;
                    }
                } else if (obj2 instanceof TLRPC.TL_messages_stickerSet) {
                    TLRPC.messages_StickerSet messages_stickerset2 = (TLRPC.TL_messages_stickerSet) obj2;
                    long selectedId7 = controller2.selectedSetId;
                    TLRPC.StickerSet set7 = messages_stickerset2.set;
                    long setId8 = set7.id;
                    if (selectedId7 == setId8) {
                        controller2.selectedSetId = 0L;
                    } else {
                        set5 = set7;
                        controller2.selectedSetId = setId8;
                        controller2.documents = messages_stickerset2.documents;
                        controller2.selectedSet = set7;
                    }
                }
                int childCount2 = listView2.getChildCount();
                boolean selected2 = false;
                for (int i = 0; i < childCount2; i++) {
                    cells.SetCell otherCell = (cells.SetCell) listView2.getChildAt(i);
                    if (otherCell != view2) {
                        otherCell.setChecked(false, true);
                    }
                }
                if (controller2.selectedSetId != 0 && controller2.documents.size() < controller2.selectedSet.count) {
                    TLRPCResult stickers2 = TLRPCResult.getInstance(state.currentAccount);
                    TLRPC.StickerSet set8 = controller2.selectedSet;
                    TLRPC.InputStickerSet inputSet2 = new TLRPC.TL_inputStickerSetID();
                    inputSet2.id = set8.id;
                    inputSet2.access_hash = set8.access_hash;
                    TLRPC.messages_StickerSet loadedSet2 = stickers2.getStickerSet(inputSet2, false);
                    if (loadedSet2 != null) {
                        controller2.documents = loadedSet2.documents;
                    }
                }
                pager.State state4 = state.emojiState;
                state.showPreview(state.emojiTarget, (TLObject) entry2.item, set5, controller2.documents != null && !controller2.documents.isEmpty() ? (TLRPC.Document) controller2.documents.get(0) : null, false, state4.progress > 0.0f);
                cells.SetCell cell3 = (cells.SetCell) view2;
                cell3.setChecked(controller2.selectedSetId != 0, true);
                if (controller2.selectedSetId != 0) {
                    selected2 = true;
                }
                state4.setVisible(selected2, true);
                controller2.update();
                state.emojiList.refresh();
                if (controller2.selectedSetId != 0) {
                    listView2.scrollToChild(view2);
                }
                return;

            case 12:
                SearchPostsController controller3 = (SearchPostsController) target;
                ListEntry entry3 = (ListEntry) stickerSetHolder;

                Object obj3 = entry3.item;
                // Entries whose item is not a ChatObject are ignored.
                if (obj3 instanceof ChatObject) {
                    ChatObject message = (ChatObject) obj3;
                    Bundle bundle = new Bundle();
                    // Zero or positive dialog ids are passed as user_id; negative ids are passed
                    // negated as chat_id. Example: -100 becomes chat_id 100.
                    if (ChatObject.getDialogId(message.messageOwner) >= 0) {
                        bundle.putLong("user_id", ChatObject.getDialogId(message.messageOwner));
                    } else {
                        bundle.putLong("chat_id", -ChatObject.getDialogId(message.messageOwner));
                    }
                    bundle.putInt("message_id", message.getId());
                    ThemedView chatFragment = new ThemedView(bundle);
                    DialogsFragment fragment = controller3.fragment;
                    // The chat fragment is configured for the message before it is presented.
                    DialogsFragment.setupChatFragment(chatFragment, message);
                    fragment.presentFragment(chatFragment);
                }
                return;

            default:
                Canvas canvas = (Canvas) stickerSetHolder;
                RectF rect = (RectF) view1;
                float rad = (Float) selectedCount;
                float radFull = (Float) rotation;
                float blur = (Float) translation;
                ActionBarTheme2 resourcesProvider = ((SearchUserDelegate) target).resourcesProvider;
                Paint paint = SearchUserDelegate.fillPaint;

                // fillPaint is static and shared, so any shadow left by an earlier use is cleared
                // before the colour is set. The colour is the theme overlay colour with its alpha
                // scaled by the fifth argument.
                paint.setShadowLayer(0, 0, 0, 0);
                paint.setColor(Theme.applyAlpha(blur, Theme.getColor(Theme.overlayColorKey, resourcesProvider)));
                // Both radii at 0 or below draw a plain rectangle, and equal radii draw a uniform
                // rounded rectangle. Any other pair builds a path whose top two corners use rad
                // and whose bottom two use radFull, following the top-left, top-right,
                // bottom-right, bottom-left x/y order of the eight-value radii array.
                if (rad <= 0 && radFull <= 0) {
                    canvas.drawRect(rect, paint);
                } else if (rad == radFull) {
                    canvas.drawRoundRect(rect, rad, rad, paint);
                } else {
                    // The shared static path is rewound so earlier contours are not drawn again.
                    SearchUserDelegate.clipPath.rewind();
                    float[] radii = SearchUserDelegate.radii;
                    radii[0] = radii[1] = radii[2] = radii[3] = rad;
                    radii[4] = radii[5] = radii[6] = radii[7] = radFull;
                    SearchUserDelegate.clipPath.addRoundRect(rect, SearchUserDelegate.radii, Path.Direction.CW);
                    canvas.drawPath(SearchUserDelegate.clipPath, paint);
                }
                return;
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onImageUpdated(ImageReceiver imageReceiver, boolean set, boolean thumb, boolean memCache) {
        VideoTimelinePreview preview = (VideoTimelinePreview) target;
        ImageReceiver receiver = preview.imageReceiver;
        // Acts only when an image was actually set and there is either a frames source or a
        // keyframe list. The frames source, when present, takes precedence.
        if (set && (preview.framesSource != null || preview.keyframes != null)) {
            int width = AndroidUtilities.dp(150.0F);
            VideoFramesSource source = preview.framesSource;
            if (source == null) {
                int i = 0;
                Keyframe keyframe;
                // find the keyframe whose time range contains the current position
                while (true) {
                    if (i >= preview.keyframes.size()) {
                        keyframe = null;
                        break;
                    }
                    keyframe = (Keyframe) preview.keyframes.get(i);
                    // The first keyframe starts at 0, and the last uses a fixed large end, so
                    // positions beyond its time still match. Both ends are inclusive, so a
                    // boundary position matches the earlier keyframe. Example: keyframes at 0, 5
                    // and 10 with position 7 fail the range 0 to 5 and match 5 to 10, selecting
                    // index 1.
                    double start = i == 0 ? 0.0 : keyframe.time;
                    double end = i == preview.keyframes.size() - 1 ? 9.9999999E07 : ((Keyframe) preview.keyframes.get(i + 1)).time;
                    double position = preview.position;
                    if (position >= start && position <= end) {
                        break;
                    }
                    i++;
                }
                // With no matching keyframe, such as an empty list, the previous frame rectangle
                // and size are kept.
                if (keyframe == null) {
                    return;
                }
                preview.frameX = keyframe.x;
                preview.frameY = keyframe.y;
                preview.frameWidth = preview.keyframeWidth;
                preview.frameHeight = preview.keyframeHeight;
            } else {
                // Each entry in source.frames is a sheet of up to 25 tiles. Sheets other than the
                // last hold 25, and a frame not found in the list gives 0 tiles.
                int second = (int) preview.position;
                ArrayList frames = source.frames;
                int indexOf = frames.indexOf(source.getFrameAt(second));
                int count;
                if (indexOf != -1) {
                    if (indexOf == frames.size() - 1) {
                        // The total tile count depends on the duration: one tile per second up to
                        // 100 s, then one per 2, 4, 5 or 10 seconds for longer videos. Earlier
                        // sheets' 25 tiles each are subtracted, 1 is added, and the result is
                        // capped at 25. Example: 130 s gives 65 tiles; with 3 sheets the last
                        // holds min(25, 65 - 50 + 1) = 16.
                        int totalSeconds = source.getVideoDuration() / 1000;
                        count = Math.min(25,
                                (int) (totalSeconds <= 100 ? Math.ceil(totalSeconds)
                                : totalSeconds <= 250 ? Math.ceil(totalSeconds / 2.0F)
                                : totalSeconds <= 500 ? Math.ceil(totalSeconds / 4.0F)
                                : totalSeconds <= 1000 ? Math.ceil(totalSeconds / 5.0F) : Math.ceil(totalSeconds / 10.0F)) - (frames.size() - 1) * 25 + 1);
                    } else {
                        count = 25;
                    }
                } else {
                    count = 0;
                }
                // frames are laid out in a grid of up to 5 columns
                int rows = (int) Math.ceil(count / 5.0F);
                int columns = Math.min(count, 5);
                // Tile size is the bitmap size divided by the grid. Example: 16 tiles make a
                // 5-column, 4-row grid, so a 500x400 bitmap gives 100x100 tiles.
                float cellWidth = (float) receiver.getBitmapWidth() / columns;
                float cellHeight = (float) receiver.getBitmapHeight() / rows;
                VideoFramesSource currentSource = preview.framesSource;
                int positionSeconds = (int) preview.position;
                int seconds = currentSource.getVideoDuration() / 1000;
                // Uses the same duration steps as the tile count to turn the position into a tile
                // index within its sheet. Example: a 130 s video at position 77 gives ceil(38.5) =
                // 39, and 39 mod 25 = 14.
                int frameIndex = seconds <= 100 ? (int) Math.ceil(positionSeconds) % 25
                        : seconds <= 250 ? (int) Math.ceil(positionSeconds / 2.0F) % 25
                        : seconds <= 500 ? (int) Math.ceil(positionSeconds / 4.0F) % 25
                        : seconds <= 1000 ? (int) Math.ceil(positionSeconds / 5.0F) % 25 : (int) Math.ceil(positionSeconds / 10.0F) % 25;
                count--;
                // Clamped to the last tile of the sheet. Example: index 14 with 100-pixel tiles is
                // row 2, column 4, so frameX 400 and frameY 200.
                int index = Math.min(frameIndex, count);
                int row = index / 5;
                preview.frameX = (int) (index % 5 * cellWidth);
                preview.frameY = (int) (row * cellHeight);
                preview.frameWidth = (int) cellWidth;
                preview.frameHeight = (int) cellHeight;
            }
            preview.hasFrame = true;
            // Fits the frame in a 150dp box while keeping its aspect ratio. Wide frames keep the
            // full width and get height width/ratio. Square or tall frames take the full height
            // and scale the width by the ratio, so a 90x160 frame ends up about 0.56 of the box
            // wide.
            float ratio = (float) preview.frameWidth / preview.frameHeight;
            int height;
            if (ratio > 1.0F) {
                height = (int) (width / ratio);
            } else {
                height = width;
                width = (int) (width * ratio);
            }
            ViewGroup.LayoutParams layoutParams = preview.getLayoutParams();
            // Layout is requested only when visibility or size actually changes, so repeated
            // updates with the same frame size do not trigger new layout passes.
            if (preview.getVisibility() != View.VISIBLE || layoutParams.width != width || layoutParams.height != height) {
                layoutParams.width = width;
                layoutParams.height = height;
                preview.setVisibility(View.VISIBLE);
                preview.requestLayout();
            }
        }
    }

    @Override
    public Object convert(Object obj) {
        // The input object is ignored. The result is the stored percent divided by 100 as a float;
        // for example, 75 gives 0.75.
        db.PercentValue controller = (db.PercentValue) target;
        return controller.percent / 100.0F;
    }

    @Override
    public void onResult(int progress) {
        // Forwards progress only when the entry has a result listener.
        ImageResultListener imgController = ((ListEntry) target).resultListener;
        if (imgController != null) {
            imgController.onResult(progress);
        }
    }

    @Override
    public void onPropertyChanged(int property, int value) {
        ColorSettingsView controller = (ColorSettingsView) ((editor.ColorEditorCell) target).settingsView;
        // The property is compared with each row index in turn, and only the first matching colour
        // field is set. A property matching no row changes no colour, but still causes the embed
        // update and refresh below.
        if (property == controller.backgroundRow) {
            controller.backgroundColor = value;
        } else if (property == controller.textRow) {
            controller.textColor = value;
        } else if (property == controller.linkRow) {
            controller.linkColor = value;
        } else if (property == controller.headerRow) {
            controller.headerColor = value;
        } else if (property == controller.buttonRow) {
            controller.buttonColor = value;
        } else if (property == controller.buttonTextRow) {
            controller.buttonTextColor = value;
        } else if (property == controller.hintRow) {
            controller.hintColor = value;
        } else if (property == controller.accentRow) {
            controller.accentColor = value;
        } else if (property == controller.subtitleRow) {
            controller.subtitleColor = value;
        } else if (property == controller.destructiveRow) {
            controller.destructiveColor = value;
        } else if (property == controller.sectionRow) {
            controller.sectionColor = value;
        } else if (property == controller.separatorRow) {
            controller.separatorColor = value;
        }

        EmbedController embedController = controller.embedController;
        // After any change, the embed controller, if present, is updated before the settings view
        // refreshes.
        if (embedController != null) {
            embedController.update(true, false, false);
        }
        controller.refresh();
    }

    @Override
    public void onHide() {
    }

    @Override
    public arrays.LongKeyList getCheckedKeys() {
        return null;
    }

    @Override
    public boolean onForward(DialogsFragment fragment, ArrayList dialogs, CharSequence message, boolean notify, boolean silent, int scheduleDate, int topicId, TopicsFragment topicSelectFragment) {
        // Collects the selected messages in the HashMap's iteration order, not the order they were
        // selected. It then clears the selection and updates the UI before sending anything.
        MessagesSearchList parent = (MessagesSearchList) this.target;

        int account = parent.currentAccount;
        ArrayList messages = new ArrayList();
        HashMap selected = parent.selectedMessages;
        for (MessageKey key : (Set<MessageKey>) selected.keySet()) {
            messages.add((ChatObject) selected.get(key));
        }
        selected.clear();
        parent.updateSelection(false);
        // The chat is opened directly only for a single dialog that is not the account's own user
        // and when no text is attached. Several dialogs, the own user, or attached text all go
        // through the per-dialog sending path.
        if (dialogs.size() <= 1 && ((SelectedDialog) dialogs.get(0)).dialogId != UserConfig.getInstance(AccountHolder.get(account).account).getClientUserId() && message == null) {
            long dialogId = ((SelectedDialog) dialogs.get(0)).dialogId;
            Bundle bundle = bundles.BundleBuilder.withBoolean("scrollToTopOnResume", true);
            if (DialogUtils.isEncryptedDialog(dialogId)) {
                // Encrypted dialogs pass the low 32 bits of the dialog id as enc_id and skip the
                // open-chat check.
                bundle.putInt("enc_id", (int) (dialogId & 0xFFFFFFFFL));
            } else {
                if (DialogUtils.isUserDialog(dialogId)) {
                    bundle.putLong("user_id", dialogId);
                } else {
                    bundle.putLong("chat_id", -dialogId);
                }
                // When the chat may not be opened, the method returns without forwarding. The
                // selection has already been cleared by this point.
                if (!MessagesController.getInstance(AccountHolder.get(account).account).checkCanOpenChat(bundle, fragment, null, null)) {
                    return true;
                }
            }
            ThemedView chatFragment = new ThemedView(bundle);
            fragment.presentFragment(chatFragment, true);
            // The messages to forward are handed to the chat fragment after it has been presented.
            chatFragment.setForwardMessages(messages);
        } else {
            int i = 0;
            while (i < dialogs.size()) {
                long targetDialogId = ((SelectedDialog) dialogs.get(i)).dialogId;
                // For each dialog, attached text is sent before the messages are forwarded, so the
                // text comes first in every target chat.
                if (message != null) {
                    AccountHost.getInstance(AccountHolder.get(account).account).sendMessage(SendParams.create(message.toString(), targetDialogId, null, null, null, true, null, null, null, true, 0, 0, null, false));
                }
                AccountHost.getInstance(AccountHolder.get(account).account).forwardMessages(messages, targetDialogId, false, false, true, 0, 0, null, -1, 0L, 0L, null);
                i++;
            }
            // The picker fragment closes once every dialog has been processed. The method reports
            // true on every path.
            fragment.finishFragment();

        }
        return true;
    }
}
