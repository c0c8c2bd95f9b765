/*
 * A single class serves many unrelated roles, selected by the constructor that builds it. Each
 * constructor stores a numeric kind and fills one or both untyped slots, first and second, and
 * each method casts those slots to the types it expects. A method called on an instance built for
 * another role fails with a ClassCastException or a NullPointerException. The roles include a
 * min/max segment tree over a long array with lazy assignment, a one-entry memo in front of a g2.d
 * delegate, numbered calls through a binder helper, and an error-code cache. Others scan service
 * meta-data for registrar classes or transport backend factories, and the rest are UI callbacks
 * that forward to editor, dialog-list, preview and title-input screens.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cache.FileRegistry;

import collections.TwoKeyMap;

import drawing.BackgroundDrawer;

import editing.EditorScreen;

import filters.FilterPanelListener;
import filters.FilterPreset;

import gradients.GradientTools;

import l4.x_2;

import l9.u_2;
import l9.y_2;

import links.LinkOpener;

import org.telegram.messenger.CellAction;
import org.telegram.messenger.MapItemRegistry;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.StateInfo;
import org.telegram.messenger.KeyboardButtonInfo;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.SegmentNode;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.tgnet.tl.TL_keyboard;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.CellUtils;
import org.telegram.ui.Cells.EditTextCell;
import org.telegram.ui.Cells.SelectionHelper;
import org.telegram.ui.Cells.ButtonClickListener;
import org.telegram.ui.Cells.BotKeyboardView;
import org.telegram.ui.Cells.DialogListCell;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.ItemLongClickListener;
import org.telegram.ui.Components.ValueChangeListener;
import org.telegram.ui.Components.LayoutConstants;
import org.telegram.ui.Components.MediaItem;
import org.telegram.ui.Components.TitleProvider;
import org.telegram.ui.Components.ListenerAdapter;
import org.telegram.ui.Components.TitleInputState;
import org.telegram.ui.PremiumPreviewFragment;
import org.telegram.ui.Wallet.ScrollSheet;
import org.telegram.ui.SaturationEditor;
import org.telegram.ui.PhoneVerificationParams;
import org.telegram.ui.PhotoEditorFragment;
import org.telegram.ui.AttachFragment;
import org.telegram.ui.PendingAction;
import org.telegram.ui.VerificationRequest;
import org.telegram.ui.ZoomHelper;
import org.telegram.ui.TouchState;
import org.telegram.ui.DialogsFragment;
import org.telegram.ui.EntryState;
import org.telegram.ui.StringPairCallback;

import p4.t_2;

import tasks.Task;
import tasks.TaskListener;
import tasks.TaskRunner;

import themes.ThemeProvider;

public final class MultiHolder implements TaskListener, FilterPanelListener, g2.d, ItemLongClickListener, ValueChangeListener, ButtonClickListener, TitleProvider, StringPairCallback, BackgroundDrawer {

    /**
     * Every constructor sets this once. Only toString reads it, to pick the format for kinds 22
     * and 25; the other methods trust that the slots already hold the types they cast to.
     */
    public final int kind;
    public Object second;
    /**
     * Paired with second. For the segment tree it is the SegmentNode heap, which stays null when
     * the array has fewer than 30 elements. For kind 22 it is the list of "key=value" strings, and
     * for kind 23 the error-code cache.
     */
    public Object first;

    @Override
    public boolean isSelectionActive() {
        return false;
    }

    @Override
    public void onObjectPressed(BotKeyboardView cell, TLObject object, boolean longPress) {
    }

    @Override
    public boolean isInPreviewMode() {
        return false;
    }

    @Override
    public boolean onScale(float scale) {
        return false;
    }

    @Override
    public void onImagePressed(BotKeyboardView cell, float x, float y) {
    }

    @Override
    public void onHintPressed(BotKeyboardView cell, int type) {
    }

    @Override
    public void onReset() {
        // The cast target is assigned to an EditorScreen variable, so PhotoEditorFragment must be
        // an EditorScreen.
        EditorScreen editorScreen = (PhotoEditorFragment)this.second;
        // A set skipNextReset swallows exactly one reset and is cleared here, so the following
        // reset runs normally.
        if (editorScreen.skipNextReset) {
            editorScreen.skipNextReset = false;
        } else {
            editorScreen.modeSelector.select(1);
            // Resetting means selecting mode 1 and reapplying the first entry of the shared preset
            // list.
            editorScreen.applyFilter((FilterPreset)FilterPreset.presets.get(0));
        }
    }

    // Small arrays are scanned directly, larger ones go through the segment tree.
    public long rangeMax(int start, int end) {
        // Bounds are inclusive. Arrays shorter than 30 have no tree, because the constructor
        // returns before building it, so the direct scan is the only valid path for them.
        long[] numbers = (long[])this.second;

        if (numbers.length < 30) {
            // Clamping applies only on the scan path. For {4, 9, 2}, rangeMax(-5, 10) scans
            // indices 0..2 and returns 9. If start still exceeds end after clamping, the loop does
            // not run and Long.MIN_VALUE comes back.
            if (start < 0) {
                start = 0;
            }

            if (end > numbers.length - 1) {
                end = numbers.length - 1;
            }

            long max = Long.MIN_VALUE;
            for (int i = start; i <= end; i++) {
                if (numbers[i] > max) {
                    max = numbers[i];
                }
            }

            return max;

        } else {
            // Node 1 is the root of the heap built by buildTree, covering every index of the
            // array.
            return queryMaxNode(1, start, end);
        }
    }

    @Override
    public void onCellDetached(BotKeyboardView cell) {
    }

    @Override
    public void onCellAttached(BotKeyboardView cell) {
    }

    @Override
    public void onShareClicked(BotKeyboardView cell) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onVisibilityChanged(BotKeyboardView cell, boolean visible, boolean animated) {
    }

    @Override
    public void onMessageUpdated(ChatObject message) {
    }

    @Override
    public void onStop() {
    }

    /**
     * Nodes use heap numbering, so node n has children 2n and 2n+1. Each node stores the inclusive
     * index range it covers, its min and max, and an optional pending assigned value.
     */
    public long queryMaxNode(int node, int start, int end) {
        SegmentNode[] nodes = ((SegmentNode[])this.first);
        // A pending assignment means every element under this node equals that value. A query
        // lying inside the node therefore gets that value without descending.
        if (nodes[node].assigned != null && start >= nodes[node].start && end <= nodes[node].end) {
            return nodes[node].assigned;
        }

        // The query covers the whole node, so the stored max is exact and no child needs to be
        // visited.
        if (start <= nodes[node].start && end >= nodes[node].end) {
            return nodes[node].max;
        }

        // This branch is taken when the query starts after this node ends or ends before it
        // starts. The returned Long.MIN_VALUE then stands in for this subtree in the Math.max.
        if (start > nodes[node].start || end < nodes[node].start) {
            if (start < nodes[node].start || start > nodes[node].end) {
                return Long.MIN_VALUE;
            }
        }

        // The pending value must reach the children before recursing; otherwise they would still
        // report their values from before the assignment.
        pushDown(node);
        return Math.max(queryMaxNode(node * 2, start, end), queryMaxNode(node * 2 + 1, start, end));
    }

    @Override
    public void onWebPagePressed(BotKeyboardView cell, TLRPC.WebPage page, String url, boolean safe) {
        LinkOpener.open(cell.getContext(), url);
    }

    @Override
    public void onKeyboardButtonPressed(BotKeyboardView cell, KeyboardButtonInfo button) {
    }

    @Override
    public void onCommentsPressed(BotKeyboardView cell) {
    }

    @Override
    public void onReplyPressed(BotKeyboardView cell) {
    }

    public long rangeMin(int start, int end) {
        long[] numbers = (long[])this.second;

        // Same size split as rangeMax: arrays under 30 elements are scanned directly, with the
        // bounds clamped to the array.
        if (numbers.length < 30) {
            if (start < 0) {
                start = 0;
            }

            if (end > numbers.length - 1) {
                end = numbers.length - 1;
            }

            // Long.MAX_VALUE is the identity for min, so an empty clamped range returns it
            // unchanged.
            long min = Long.MAX_VALUE;
            for (int i = start; i <= end; i++) {
                if (numbers[i] < min) {
                    min = numbers[i];
                }
            }

            return min;
        } else {
            // Starts at the root, node 1, just as rangeMax does.
            return queryMinNode(1, start, end);
        }
    }

    @Override
    public CharacterStyle getLoadingLink(BotKeyboardView cell) {
        return null;
    }

    @Override
    public y_2 I(byte[] data) {
        // The memo holds only the latest request. Its b slot is compared by array content, not by
        // reference, against the incoming bytes.
        x_2 request = (x_2)this.second;
        if (request != null) {
            byte[] cachedData = (byte[])request.b;
            if (cachedData != null && Arrays.equals(cachedData, data)) {
                y_2 cached = (y_2)((x_2)this.second).d_2;
                // getClass() is called only for its side effect: a null stored result throws a
                // NullPointerException here instead of being returned.
                cached.getClass();
                return cached;
            }
        }

        // On a miss the request goes to the g2.d in first. The new bytes and result replace the
        // previous pair, so alternating between two inputs never hits the memo.
        y_2 future = ((g2.d)this.first).I(data);
        this.second = new x_2(data, future);
        return future;
    }

    public long queryMinNode(int node, int start, int end) {
        SegmentNode[] nodes = ((SegmentNode[])this.first);
        if (nodes[node].assigned != null && start >= nodes[node].start && end <= nodes[node].end) {
            return nodes[node].assigned;
        }

        if (start <= nodes[node].start && end >= nodes[node].end) {
            return nodes[node].min;
        }

        // Same disjoint test as queryMaxNode. Long.MAX_VALUE stands in for this subtree in the
        // Math.min.
        if (start > nodes[node].start || end < nodes[node].start) {
            if (start < nodes[node].start || start > nodes[node].end) {
                return Long.MAX_VALUE;
            }
        }

        pushDown(node);
        return Math.min(queryMinNode(node * 2, start, end), queryMinNode(node * 2 + 1, start, end));
    }

    @Override
    public void onOpenWebView(ChatObject message, String url, String title, String description, String originalUrl, int width, int height) {
    }

    @Override
    public void onInfoChanged(StateInfo info) {
    }

    @Override
    public boolean isEditable(long id) {
        return ((TitleInputState)this.second).editable;
    }

    @Override
    public boolean onMessageLongPressed(BotKeyboardView cell, ChatObject message) {
        return false;
    }

    @Override
    public void onStickerPressed(BotKeyboardView cell, TLRPC.Document document, RectF rect) {
    }

    @Override
    public void onAvatarLongPressed(BotKeyboardView cell) {
    }

    @Override
    public y_2 L(d2.q0_2 metadata) {
        x_2 request = (x_2)this.second;
        if (request != null) {
            Uri cachedUri = (Uri)request.c;
            // A Uri match is checked before the byte match, and either one returns the stored
            // result.
            if (cachedUri != null && cachedUri.equals(metadata.n)) {
                y_2 cached = (y_2)((x_2)this.second).d_2;
                cached.getClass();
                return cached;
            }
            byte[] cachedData = (byte[])request.b;
            if (cachedData != null && Arrays.equals(cachedData, metadata.k)) {
                y_2 cached = (y_2)((x_2)this.second).d_2;
                cached.getClass();
                return cached;
            }
        }

        y_2 future = ((g2.d)this.first).L(metadata);
        // A null result is returned without being cached, so the previous pair stays in second.
        if (future == null) {
            return null;
        }
        this.second = new x_2(metadata, future);
        return future;
    }

    public void disconnect() {
        // Each numbered helper call below follows the same pattern: obtain a Parcel from P0 on
        // helper.a, optionally write one argument, and send it with T0 and a fixed code.
        l8.a_2 helper = (l8.a_2)this.first;

        try {
            // the binder call does not declare RemoteException
            if (false) {
                throw (RemoteException) null;
            }
            // This call sends code 1 with an empty payload.
            Parcel _data = ((b8.a_2)((u7.f_2)helper.a)).P0();
            ((b8.a_2)((u7.f_2)helper.a)).T0(_data, 1);
        } catch (RemoteException e) {
            // A RemoteException is rethrown wrapped in androidx.car.app.j_2, so callers never see
            // the checked type.
            throw new androidx.car.app.j_2(e);
        }

        ((MapItemRegistry) this.second).items.remove(helper);
    }

    @Override
    public void onDismiss() {
    }

    /**
     * The end parameter is an element count, not an index, so the node covers start..start+end-1.
     * For buildTree(1, 0, 5), node 1 covers 0..4, node 2 gets buildTree(2, 0, 2) for 0..1, and
     * node 3 gets buildTree(3, 2, 3) for 2..4.
     */
    public void buildTree(int node, int start, int end) {
        SegmentNode[] nodes = (SegmentNode[])this.first;
        // Every visited node is replaced with a fresh SegmentNode, so a rebuild discards any
        // pending assignments.
        nodes[node] = new SegmentNode();
        nodes[node].assigned = null;
        nodes[node].start = start;
        nodes[node].end = start + end - 1;

        if (end == 1) {
            // A leaf holds a single element, so its min and max are both that element.
            nodes[node].min = nodes[node].max = ((long[])this.second)[start];
        } else {
            int leftChild = node * 2;
            int rightChild = leftChild + 1;
            // The left half gets the floor of the count and the right half the rest; a count of 5
            // splits into 2 and 3.
            int mid = end / 2;

            buildTree(leftChild, start, mid);
            buildTree(rightChild, start + mid, end - mid);

            SegmentNode parent = nodes[node];
            SegmentNode left = nodes[leftChild];
            if (left == null) {
                throw new NullPointerException();
            } else {
                SegmentNode right = nodes[rightChild];
                if (right == null) {
                    throw new NullPointerException();
                } else if (parent == null) {
                    throw new NullPointerException();
                } else {
                    // Parent values are combined only after both subtrees are finished, so they
                    // always reflect complete children.
                    parent.max = Math.max(left.max, right.max);
                    nodes[node].min = Math.min(nodes[node * 2].min, nodes[node * 2 + 1].min);
                }
            }
        }
    }

    @Override
    public void onInlineButtonPressed(BotKeyboardView cell, TL_keyboard.KeyboardInlineButton button) {
    }

    @Override
    public void onForwardPressed(BotKeyboardView cell) {
    }

    /**
     * Sends the value as a single int under code 11, wrapping failures the same way as disconnect.
     */
    public void setIntValue(int value) {
        l8.a_2 helper = (l8.a_2)this.first;

        try {
            if (false) {
                throw (RemoteException) null;
            }
            Parcel _data = ((u7.f_2)helper.a).P0();
            _data.writeInt(value);
            ((u7.f_2)helper.a).T0(_data, 11);
        } catch (RemoteException e) {
            throw new androidx.car.app.j_2(e);
        }
    }

    @Override
    public void onExtendedMediaPressed(BotKeyboardView cell, TLRPC.MessageExtendedMedia media) {
    }

    /**
     * Marks the node as uniformly equal to value. Setting min and max too lets fully covering
     * queries skip the tag check.
     */
    public void assignNode(SegmentNode node, int value) {
        node.assigned = value;
        node.min = value;

        // Only the array element at node.start is written; tree queries read the node values, not
        // the array.
        node.max = value;
        ((long[])this.second)[node.start] = value;
    }

    @Override
    public void onLinkPressed(BotKeyboardView cell, CharacterStyle link, boolean longPress) {
    }

    @Override
    public void onEmojiStatusPressed(BotKeyboardView cell, TLRPC.User user, TLRPC.Document document, String text) {
    }

    @Override
    public void onMessageRemoved(ChatObject message) {
    }

    /**
     * Sends the value as a single double under code 5.
     */
    public void setDoubleValue(double value) {
        l8.a_2 helper = (l8.a_2)this.first;
        helper.getClass();

        try {
            if (false) {
                throw (RemoteException) null;
            }
            Parcel _data = ((u7.f_2)helper.a).P0();
            _data.writeDouble(value);
            ((u7.f_2)helper.a).T0(_data, 5);
        } catch (RemoteException e) {
            throw new androidx.car.app.j_2(e);
        }
    }

    @Override
    public boolean onPollAnswerLongPressed(BotKeyboardView cell, TLRPC.PollAnswer answer) {
        return false;
    }

    @Override
    public boolean onTodoItemToggled(BotKeyboardView cell, TLRPC.TodoItem item, boolean checked) {
        return false;
    }

    @Override
    public boolean onDoubleTap(BotKeyboardView cell, boolean inside) {
        return false;
    }

    @Override
    public void onCellAction(BotKeyboardView cell, CellAction action) {
    }

    @Override
    public boolean isScrolling() {
        return false;
    }

    /**
     * Sends the mode as a single int under code 9.
     */
    public void setIntMode(int mode) {
        l8.a_2 helper = (l8.a_2)this.first;

        try {
            if (false) {
                throw (RemoteException) null;
            }
            Parcel _data = ((u7.f_2)helper.a).P0();
            _data.writeInt(mode);
            ((u7.f_2)helper.a).T0(_data, 9);
        } catch (RemoteException e) {
            throw new androidx.car.app.j_2(e);
        }
    }

    @Override
    public boolean canOpenProfile(BotKeyboardView cell) {
        return false;
    }

    @Override
    public void onTimePressed(BotKeyboardView cell) {
    }

    @Override
    public ZoomHelper getZoomHelper() {
        return null;
    }

    @Override
    public boolean isPreview() {
        return false;
    }

    @Override
    public void onViewsPressed(BotKeyboardView cell) {
    }

    @Override
    public void onChannelAvatarPressed(BotKeyboardView cell, TLRPC.Chat chat, int postId, float x, float y, boolean asForward) {
    }

    public int resolveErrorCode(Context context, com.google.android.gms.common.api.c_2 apiClient) {
        p6.m_2.g(context);
        p6.m_2.g(apiClient);

        // When c() is false the result is 0, and nothing is cached.
        if (!apiClient.c()) {
            return 0;
        }

        int errorCode = apiClient.e();
        // A cached value of -1 means absent, because getCachedErrorCode uses -1 as the default.
        int cachedErrorCode = getCachedErrorCode(errorCode);

        if (cachedErrorCode != -1) {
            return cachedErrorCode;
        }

        SparseIntArray array = (SparseIntArray)this.first;
        synchronized (array) {
            // If any larger code is already cached as 0, this code also resolves to 0 without
            // consulting the client. With the cache {20→0}, code 15 gives 0.
            for (int index = 0; index < array.size(); index++) {
                int key = array.keyAt(index);
                if (key > errorCode && array.get(key) == 0) {
                    cachedErrorCode = 0;
                    break;
                }
            }

            if (cachedErrorCode == -1) {
                // Only when the scan finds nothing does the m6.e in second compute the value
                // through d.
                cachedErrorCode = ((m6.e)this.second).d(context, errorCode);
            }

            // Every computed result, 0 included, is stored, so the next call for the same code
            // returns at the first lookup.
            array.put(errorCode, cachedErrorCode);
            return cachedErrorCode;
        }
    }

    @Override
    public void onValuesChanged(String value, String extra) {
    }

    @Override
    public void onSideButtonPressed(BotKeyboardView cell) {
    }

    /**
     * Returns -1 when the key was never stored; resolveErrorCode relies on that sentinel.
     */
    public int getCachedErrorCode(final int key) {
        synchronized ((SparseIntArray)this.first) {
            return ((SparseIntArray)this.first).get(key, -1);
        }
    }

    @Override
    public boolean allowsEmpty(long id) {
        return ((TitleInputState)this.second).allowEmpty;
    }

    public ArrayList discoverRegistrars() {
        // A missing PackageManager, missing service info or unknown component each end in an empty
        // list with a warning, never in an exception.
        ArrayList registrars = new ArrayList();

        ListenerAdapter componentDiscovery = (ListenerAdapter) this.second;
        Context applicationContext = (Context) this.first;

        // The component whose meta-data is read comes from the ListenerAdapter's target, not from
        // a fixed class.
        Class cls = (Class) componentDiscovery.target;
        List<String> list;

        BaseBundle metadata = null;
        try {
            PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                ServiceInfo serviceInfo =
                        packageManager.getServiceInfo(
                                new ComponentName(applicationContext, cls), PackageManager.GET_META_DATA);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", cls + " has no service info.");
                } else {
                    metadata = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }

        if (metadata == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            list = Collections.emptyList();
        } else {
            List<String> arrayList = new ArrayList<>();
            for (String key : metadata.keySet()) {
                Object value = metadata.get(key);
                // An entry qualifies only when its value equals the registrar marker and its key
                // carries the prefix. The key "com.google.firebase.components:a.b.C" yields
                // "a.b.C".
                if ("com.google.firebase.components.ComponentRegistrar".equals(value)
                        && key.startsWith("com.google.firebase.components:")) {
                    arrayList.add(key.substring("com.google.firebase.components:".length()));
                }
            }
            list = arrayList;
        }

        for (String className : list) {
            // Each discovered class name is wrapped as ga.b_2 with a constant 1, in the order that
            // keySet returned the keys.
            registrars.add(new ga.b_2(className, 1));
        }

        return registrars;
    }

    @Override
    public boolean shouldShowMedia(ChatObject message) {
        return CellUtils.hasMatchingMediaType(message);
    }

    @Override
    public void onButtonPressed(BotKeyboardView cell, int type, float x, float y, boolean longPress) {
    }

    @Override
    public int getTopOffset() {
        return 0;
    }

    @Override
    public boolean onTodoItemLongPressed(BotKeyboardView cell, TLRPC.TodoItem item) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        EditorScreen editorScreen = (PhotoEditorFragment)this.second;
        boolean closed;
        // Returning true means no panel was open, so the caller may go back; with a panel open it
        // is closed with animation and the press is consumed.
        if (editorScreen.openPanel == null) {
            closed = true;
        } else {
            closed = false;
        }

        if (!closed) {
            editorScreen.closePanel(null, true);
        }

        return closed;
    }

    @Override
    public ThemeProvider getThemeProvider() {
        return null;
    }

    @Override
    public void onBoostPressed(BotKeyboardView cell) {
    }

    @Override
    public void onComplete() {
        ((TaskRunner)this.first).finish();
    }

    @Override
    public boolean shouldShowReply(BotKeyboardView cell) {
        return false;
    }

    @Override
    public boolean onItemLongClick(float x, float y, int position, View view) {
        // A cell that opens previews opens one and consumes the long press; any other view goes
        // through the overlay check below.
        DialogsFragment fragment = (DialogsFragment) this.second;

        if (view instanceof DialogListCell && ((DialogListCell)view).opensPreview) {
            fragment.openDialogPreview(((DialogListCell)view).getDialogId(), view);
            return true;
        } else {
            // The y passed on comes from TouchState, not the y argument.
            return fragment.overlayView != null
                    && fragment.overlayView.getVisibility() == View.VISIBLE
                    && fragment.overlayView.blocksTouches
                    ? false
                    : fragment.onDialogLongClick(view, position, x, ((TouchState)this.first).y);
        }
    }

    @Override
    public boolean onUserLongPressed(BotKeyboardView cell, TLRPC.User user) {
        return false;
    }

    @Override
    public void onCellsUpdated() {
    }

    /**
     * The token is compared against a single literal. Any other value, null included, finishes the
     * request with finishRequest(true, false).
     */
    @Override
    public void onResult(String token, String errorMessage) {
        AttachFragment fragment = ((VerificationRequest)this.second).fragment;

        if ("PHONE_VERIFICATION_NEEDED".equals(token)) {
            // Passing this as the callback routes the verification outcome back into this same
            // method.
            fragment.requestPhoneVerification(true, errorMessage, (PhoneVerificationParams)this.first, this, fragment.pendingRequest);
        } else {
            fragment.finishRequest(true, false);
        }
    }

    public CctBackendFactory findBackendFactory(String name) {
        // A null second means the map has not been built yet. An empty map is cached as well, so
        // the meta-data is read at most once per instance.
        if (this.second == null) {
            Context context = (Context)this.first;
            BaseBundle metadata = null;

            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo =
                            packageManager.getServiceInfo(
                                    new ComponentName(context, TransportBackendDiscovery.class),
                                    PackageManager.GET_META_DATA);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    } else {
                        metadata = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }

            Map<String, String> backendMap;
            if (metadata == null) {
                Log.w(
                        "BackendRegistry",
                        "Could not retrieve metadata, returning empty list of transport backends.");
                backendMap = Collections.emptyMap();
            } else {
                Map<String, String> map = new HashMap<>();
                for (String key : metadata.keySet()) {
                    Object value = metadata.get(key);
                    if (value instanceof String && key.startsWith("backend:")) {
                        String backend = (String) value;
                        // Values are comma-separated names. The key "backend:a.B" with the value
                        // "cct, x" maps "cct" and "x" to "a.B". The limit of -1 keeps trailing
                        // empty pieces, and the isEmpty check then drops them.
                        for (String piece : backend.split(",", -1)) {
                            String backendName = piece.trim();
                            if (!backendName.isEmpty()) {
                                // When two keys list the same name, the key iterated later
                                // overwrites the earlier one.
                                map.put(backendName, key.substring("backend:".length()));
                            }
                        }
                    }
                }
                backendMap = map;
            }
            this.second = backendMap;
        }

        String backendClass = ((Map<String, String>) this.second).get(name);
        // An unknown name returns null without any reflection.
        if (backendClass == null) {
            return null;
        }
        try {
            // The class must have an accessible no-argument constructor. A class that is not a
            // CctBackendFactory makes asSubclass throw ClassCastException, which none of the
            // catches below handle.
            return Class.forName(backendClass)
                    .asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor()
                    .newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + backendClass + " is not found.", e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + backendClass + ".", e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + backendClass + ".", e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate " + backendClass, e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate " + backendClass, e);
        }
        return null;
    }

    @Override
    public void onTopicPressed(BotKeyboardView cell, long topicId) {
    }

    @Override
    public void drawBackground(Canvas canvas, float left, float top, float right, float bottom) {
        Paint paint = (Paint)this.first;
        PremiumPreviewFragment fragment = (PremiumPreviewFragment)this.second;
        GradientTools colorFilterSelector = fragment.gradientTools;
        // The solid mode fills with the theme background color using the Paint that the kind 18
        // constructor stored in first.
        if (fragment.solidBackground) {
            paint.setColor(fragment.getThemedColor(Theme.key_background));
            canvas.drawRect(left, top, right, bottom, paint);
        } else {
            int measuredWidth = fragment.backgroundView.getMeasuredWidth();
            int measuredHeight = fragment.backgroundView.getMeasuredHeight();
            // The gradient shifts by a tenth of the width times scrollProgress; a width of 1000 at
            // progress 0.5 gives -50.
            colorFilterSelector.setBounds(0, -fragment.backgroundView.getMeasuredWidth() * 0.1F * fragment.scrollProgress, 0, measuredWidth, 0.0F, measuredHeight);
            canvas.drawRect(left, top, right, bottom, colorFilterSelector.paint);
        }
    }

    public EntryState getOrCreateEntry(int stateId, long page, boolean create) {
        // Positive ids are remapped through the SparseIntArray in second. An id with no mapping
        // becomes 0 and yields null even when create is true. Negative ids are used unchanged.
        if (stateId > 0) {
            stateId = ((SparseIntArray)this.second).get(stateId, 0);
        }
        if (stateId == 0) {
            return null;
        }
        long key = stateId;
        // Entries live in row (page, 0L) of the two-key map and are keyed by the resolved id.
        LongSparseArray row = ((TwoKeyMap)this.first).getRow(page, 0L);
        EntryState entry = (EntryState)(row != null ? row.get(key) : null);
        if (entry == null && create) {
            // New entries are stored immediately, so a second call with the same arguments returns
            // the same object.
            entry = new EntryState();
            ((TwoKeyMap)this.first).put(page, 0L, key, entry);
        }
        return entry;
    }

    @Override
    public void onTextSubmit() {
        ((EditTextCell)this.second).setText(((LayoutConstants)this.first).getText());
    }

    @Override
    public void onTabSelected(int position) {
    }

    @Override
    public void onBotButtonPressed(BotKeyboardView cell, TL_keyboard.KeyboardButtonProto button) {
    }

    @Override
    public void onValueChanged(boolean fromUser, float value) {
        // The static field is written first, so updateFilters can read it. The label shows the
        // value scaled by 5, so 0.5 reads "Saturation 2.5".
        SaturationEditor.saturation = value;
        ((TextView)this.first).setText("Saturation " + value * 5.0F);
        SaturationEditor colorPickerLayout = (SaturationEditor) this.second;
        colorPickerLayout.previewLayout.updateFilters();
        colorPickerLayout.previewLayout.redraw();
    }

    @Override
    public boolean isKeyboardVisible() {
        return false;
    }

    @Override
    public boolean onPageBlockPressed(BotKeyboardView cell, TL_iv.PageBlock block) {
        return false;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onImageLongPressed(BotKeyboardView cell, float x, float y) {
    }

    @Override
    public void onFactCheckPressed(BotKeyboardView cell) {
    }

    @Override
    public CharSequence getContentDescription() {
        return null;
    }

    @Override
    public void onLongClickRelease() {
        // Both preview callbacks act only when the display is wider than it is tall.
        if (AndroidUtilities.displaySize.x > AndroidUtilities.displaySize.y) {
            ((DialogsFragment)this.second).finishPreviewFragment();
        }
    }

    public boolean hasPendingChanges() {
        // Pending means the sheet is scrolled away from its rest offset or is still animating.
        return ((ScrollSheet)this.second).scrollOffset > 0.0F || ((ScrollSheet)this.second).isAnimating();
    }

    @Override
    public void onInstantButtonPressed(BotKeyboardView cell, int type) {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getCellOffset(BotKeyboardView cell) {
        return 0;
    }

    @Override
    public void onInvalidated() {
    }

    @Override
    public void onMove(float dy) {
        if (AndroidUtilities.displaySize.x > AndroidUtilities.displaySize.y) {
            ((DialogsFragment)this.second).movePreviewFragment(dy);
        }
    }

    @Override
    public void onRepliesPressed(BotKeyboardView cell) {
    }

    @Override
    public void onReactionPressed(BotKeyboardView cell, TLRPC.ReactionCount reaction, boolean longPress, float x, float y) {
    }

    @Override
    public String getRankLabel(BotKeyboardView cell) {
        return null;
    }

    /**
     * A negative key.b selects the package-level check through the PackageManager.
     */
    public boolean hasPermission(t_2 key, String permission) {
        Context context = (Context)this.first;
        if (key.b < 0) {
            return context.getPackageManager().checkPermission(permission, key.a) == PackageManager.PERMISSION_GRANTED;
        }

        // key.b fills the pid position and key.c the uid position of Context.checkPermission.
        if (context.checkPermission(permission, key.b, key.c) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        return false;
    }

    @Override
    public void onAvatarPressedAt(BotKeyboardView cell, float x, float y) {
    }

    public void addParam(Object param, String key) {
        // The builder is presized to key, '=' and value. Because String.valueOf is used, a null
        // param renders as "null". addParam(3, "size") adds "size=3".
        int paramlen = key.length();
        String paramval = String.valueOf(param);
        String paramStr = CellUtils.appendAllToString(key, "=", paramval, new StringBuilder(paramlen + 1 + paramval.length()));
        ((ArrayList)this.first).add(paramStr);
    }

    @Override
    public void onOpened() {
        EditorScreen fragment = (PhotoEditorFragment)this.second;
        // Opening pauses playback and shows the bottom bar; onClosed hides the bar again.
        fragment.playback.controller.pause();
        fragment.bottomBar.setViewHidden(false);
    }

    @Override
    public boolean isSpecialUser(int userId) {
        return false;
    }

    @Override
    public void onVotePressed(BotKeyboardView cell, ArrayList answers, int type, int x, int y) {
    }

    @Override
    public boolean isInBubbleMode() {
        return false;
    }

    @Override
    public void onRelease() {
        ((TaskRunner)this.first).cancel((Task)this.second);
    }

    @Override
    public void onFinished() {
        ((PendingAction)this.first).run();
    }

    @Override
    public void onSearch(String query) {
    }

    @Override
    public void onScrolled() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean onItemSelected(MediaItem item) {
        return false;
    }

    @Override
    public void onSizeChanged(BotKeyboardView cell, int width, int height) {
    }

    @Override
    public void onPollAnswerPressed(BotKeyboardView cell, TLRPC.PollAnswer answer, TLRPC.MessageMedia media, int index) {
    }

    @Override
    public int getBottomOffset() {
        return 0;
    }

    @Override
    public boolean isEditing() {
        return false;
    }

    @Override
    public SelectionHelper getSelectionHelper() {
        return null;
    }

    @Override
    public void onQuotePressed(BotKeyboardView cell) {
    }

    @Override
    public void onLongPressAt(BotKeyboardView cell, float x, float y) {
    }

    @Override
    public void onResume() {
    }

    public void putFile(long key, File file) {
        // Writes are serialized on the registry's own lock, and a second file for the same key
        // replaces the first.
        synchronized (((FileRegistry) this.second).lock) {
            ((HashMap) ((FileRegistry) this.second).files).put(key, file);
        }
    }

    @Override
    public void onSponsoredPressed(BotKeyboardView cell) {
    }

    public void onFontResult(o0.f_2 res) {
        androidx.biometric.o_2 executor = (androidx.biometric.o_2)this.second;
        na.c_2 callback = (na.c_2)this.first;
        int result = res.b;
        // A result code of 0 delivers the typeface; any other code is passed along as is. Both
        // outcomes are posted to the executor instead of running on the calling thread.
        if (result == 0) {
            Typeface typeface = res.a;
            executor.execute(new u_2(21, callback, typeface));
        } else {
            executor.execute(new a3.o_2(callback, result));
        }

    }

    @Override
    public boolean isLoading(BotKeyboardView cell, int type) {
        return false;
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void onUserAvatarPressed(BotKeyboardView cell, TLRPC.User user, float x, float y) {
    }

    @Override
    public void onExpandChanged(BotKeyboardView cell, boolean expanded, boolean animated) {
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // This is the parameter list built by addParam. A second of type Foo with params "a=1"
            // and "b=2" prints "Foo{a=1, b=2}", and an empty list prints "Foo{}".
            case 22: {
                StringBuilder builder = new StringBuilder(100);
                builder.append(this.second.getClass().getSimpleName()).append('{');
                ArrayList items = (ArrayList) this.first;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    builder.append((String) items.get(i));
                    if (i < size - 1) {
                        builder.append(", ");
                    }
                }
                builder.append('}');
                return builder.toString();
            }

            case 25: {
                // first is printed as the lower bound and second as the upper bound.
                return "Bounds{lower=" + this.first + " upper=" + this.second + "}";
            }

            default: {
                return super.toString();
            }
        }
    }

    @Override
    public void onRedraw() {
        PhotoEditorFragment fragment = (PhotoEditorFragment)this.second;
        if (fragment.previewView != null) {
            fragment.previewView.invalidate();
        }
    }

    @Override
    public void onClosed() {
        EditorScreen fragment = (PhotoEditorFragment)this.second;
        // Any open panel is closed with animation before the bottom bar is hidden.
        if (fragment.openPanel != null) {
            fragment.closePanel(null, true);
        }
        fragment.bottomBar.setViewHidden(true);
    }

    @Override
    public void onTranscribePressed(BotKeyboardView cell) {
    }

    @Override
    public void onVoicePressed(BotKeyboardView cell) {
    }

    @Override
    public void onImageTapped(BotKeyboardView cell, float x, float y, boolean longPress) {
    }

    @Override
    public void onGiftPressed(BotKeyboardView cell) {
    }

    // Pushes a pending assigned value down to both children.
    public void pushDown(int node) {
        SegmentNode[] nodes = (SegmentNode[])this.first;
        SegmentNode currentNode = nodes[node];
        // Nothing happens without a tag. The node must have both children built, because their
        // indices are read directly.
        if (currentNode.assigned != null) {
            assignNode(nodes[node * 2], currentNode.assigned);
            assignNode(nodes[node * 2 + 1], currentNode.assigned);
            // The tag is cleared once both children hold it, so later queries fall back on the
            // children's values.
            currentNode.assigned = null;
        }
    }

    @Override
    public void onSelectionChanged(BotKeyboardView cell, boolean selected) {
    }

    @Override
    public String getTitle(long id) {
        // Text is trimmed and then cut to 16 chars, so "Holiday photos from the trip" becomes
        // "Holiday photos f".
        String title = ((EditTextBoldCursor)this.first).getText().toString().trim();
        if (title.length() > 16) {
            title = title.substring(0, 16);
        }

        // Empty text returns null unless allowEmpty is set.
        if (!((TitleInputState)this.second).allowEmpty && TextUtils.isEmpty(title)) {
            title = null;
        }

        return title;
    }

    @Override
    public boolean shouldRepeat(ChatObject message) {
        return true;
    }

    @Override
    public void onVisibilityToggled(boolean visible) {
    }

    @Override
    public void onPlayPressed(BotKeyboardView cell) {
    }

    @Override
    public boolean onChatLongPressed(BotKeyboardView cell, TLRPC.Chat chat) {
        return false;
    }

    @Override
    public void onMorePressed(BotKeyboardView cell) {
    }

    @Override
    public void onAllLoaded() {
    }

    @Override
    public void onBotButtonLongPressed(BotKeyboardView cell, TL_keyboard.KeyboardButtonProto button) {
    }

    /**
     * Both slots stay null, so only methods that never read them can be used.
     */
    public MultiHolder(int kind) {
        this.kind = kind;
    }

    /**
     * The argument order is second before first, unlike the constructors below.
     */
    public MultiHolder(int kind, Object second, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public MultiHolder(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    /**
     * The boolean is not stored; only kind and the two slots are set.
     */
    public MultiHolder(Object first, Object second, boolean marker, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 22 pairs a described object with an empty list that addParam fills and toString prints.
     */
    public MultiHolder(Object second) {
        this.kind = 22;
        this.second = second;
        this.first = new ArrayList();
    }

    /**
     * Kind 23 backs resolveErrorCode, with a fresh cache in first and the client in second.
     */
    public MultiHolder(m6.e wrappedClient) {
        this.kind = 23;
        this.first = new SparseIntArray();
        p6.m_2.g(wrappedClient);
        this.second = wrappedClient;
    }

    /**
     * Kind 10 is the range min/max structure over the given array, which is used in place, not
     * copied.
     */
    public MultiHolder(long[] array) {
        this.kind = 10;

        this.second = array;

        // Below 30 elements no tree is built and first stays null; rangeMin and rangeMax then scan
        // the array.
        if (array.length < 30) {
            return;
        }

        // This rounds the next power of two above the length: 30 elements give floor(log2 30) + 1
        // = 5, so 32, and a heap array of 64. That leaves room for every heap index that buildTree
        // reaches.
        int maxDepth = (int) Math.pow(2, Math.floor(Math.log((double) array.length) * 1.0D / Math.log(2.0D) + 1.0D));

        this.first = new SegmentNode[2 *  maxDepth];

        buildTree(1, 0, array.length);
    }

    /**
     * Kind 6 backs findBackendFactory, and the null second marks the backend map as not yet
     * loaded.
     */
    public MultiHolder(Context context) {
        this.kind = 6;

        this.second = null;
        this.first = context;
    }

    /**
     * Kind 27 keeps the EditText in first and its attached watcher in second.
     */
    public MultiHolder(EditText editText) {
        this.kind = 27;

        this.first = editText;

        s1.i_2 watcher = new s1.i_2(editText);
        this.second = watcher;
        editText.addTextChangedListener(watcher);

        // The editable factory is shared and created once.
        if (s1.a_2.b == null) {
            Object lock = s1.a_2.a;
            synchronized (lock) {
                // The second check inside the lock ensures that threads racing past the outer
                // check create only one factory.
                if (s1.a_2.b == null) {
                    s1.a_2 factory = new s1.a_2();

                    try {
                        ClassLoader classLoader = s1.a_2.class.getClassLoader();
                        // A failed lookup is swallowed, so the factory is still published and c
                        // keeps whatever it held before.
                        s1.a_2.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, classLoader);
                    } catch (Throwable ignored) {
                        // ignore
                    }

                    s1.a_2.b = factory;
                }
            }
        }

        editText.setEditableFactory(s1.a_2.b);
    }

    /**
     * Kind 18 is the background drawer for drawBackground, and one Paint is reused across draws.
     */
    public MultiHolder(PremiumPreviewFragment previewFragment) {
        this.kind = 18;
        this.second = previewFragment;
        this.first = new Paint();
    }

    /**
     * Kind 8 backs getOrCreateEntry, with the entry map in first and the id remapping in second.
     */
    public MultiHolder() {
        this.kind = 8;
        this.first = new TwoKeyMap(17);
        this.second = new SparseIntArray();
    }
}
