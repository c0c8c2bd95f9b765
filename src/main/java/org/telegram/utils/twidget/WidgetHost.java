/*
 * Keeps one widget's host-side state and forwards each change to a native sandbox session through
 * WidgetSandboxNative. Every forward first checks for a missing or destroyed session and for a
 * zero native handle. New frames arrive through onFrameReady, which records their size and
 * transparency, refreshes the embed view and stores changed embed sizes. pickFrame chooses between
 * the session's frame and lastFrame, which destroy keeps after the session goes away. Requests
 * from the widget, such as actions, stored data and wallet requests, look up the host's
 * WidgetEntry via WidgetUtils; wallet results and refusals go back through answer.
 */
package org.telegram.utils.twidget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.View;

import app.telbero.extension.telegram.misc.Haptics;

import dialogs.DialogCallbacks;
import engine.WidgetEngine;
import links.LinkOpener;
import wallet.WalletSheetTask;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.EmbedSizeUpdate;
import org.telegram.messenger.EmbedStore;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageViewRef;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog$Builder;
import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.ActionBarTheme2;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.Components.EmbedHost;
import org.telegram.ui.Components.EmbedDrawer;
import org.telegram.ui.Components.EmbedBlockCell;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.Wallet.WalletController;
import org.telegram.ui.Wallet.WalletRequests;
import org.telegram.ui.Wallet.WalletResultCallback;
import org.telegram.ui.Wallet.WalletTimeoutTask;

/**
 * Host-side state of one widget and its bridge to the native sandbox session.
 */
public final class WidgetHost {
    public final String widgetId;
    public final String baseUrl;
    public final int protocolVersion;
    public boolean darkTheme;
    public String themeJson;
    /**
     * setData skips strings equal to this value, so an initial "{}" is never sent.
     */
    public String dataJson = "{}";
    public String extraJson = "{}";
    // Last insets JSON built by setInsets.
    public volatile String insetsJson;
    // Pinned flag and bottom-inset presence from the last setInsets call.
    public boolean insetsPinned;
    public boolean hasBottomInset;
    public final Context appContext;
    public WidgetSandboxSession session;
    /**
     * The frame carried over from an earlier session. destroy fills it and onFrameReady clears it
     * once a started session delivers a frame.
     */
    public LayerSnapshot lastFrame;
    public EmbedDrawer viewHolder;
    // Size of the last promoted frame.
    public int frameWidth;
    public int frameHeight;
    // Container width in px; sent to the sandbox divided by the session density.
    public int viewWidth;
    public boolean transparent;
    public boolean visible;
    public boolean paused;
    public boolean active;
    /**
     * syncFrame treats any difference between these two counters as a new frame, and copies
     * frameCounter into lastFrameCounter when it accepts one.
     */
    public int frameCounter;
    public int lastFrameCounter;

    /**
     * destroy clears this and calls WidgetUtils.onHostReleased only when it was set, so the
     * release is reported once.
     */
    public boolean wasActive;

    public WidgetEngine engine;

    /**
     * Written by storeData on every host whose entry shares the same key.
     */
    public String storedJson;
    public String languageTag;

    public WidgetHost(Context context, String id, String baseUrl) {
        // Keeps the application context rather than the one passed in, so the host does not hold
        // on to an Activity.
        this.appContext = context.getApplicationContext();
        this.widgetId = id;
        this.baseUrl = baseUrl;
        this.darkTheme = false;
        this.protocolVersion = 1;
    }

    /**
     * Drops the answer silently when there is no live session. A null body is passed as null
     * bytes, not an empty array.
     */
    public final void answer(int status, String body, long requestId) {
        WidgetSandboxSession s = session;
        if (s == null || s.destroyed) return;
        long h = s.nativeHandle;
        if (h == 0) return;
        byte[] bytes = body == null ? null : body.getBytes(StandardCharsets.UTF_8);
        WidgetSandboxNative.answerRequest(h, requestId, status, bytes);
    }

    /**
     * Asks the sandbox for a repaint unless one is already pending or a ready
     * frame already matches the current width.
     */
    public final void requestRepaint() {
        WidgetSandboxSession s = session;
        if (s == null || s.destroyed || s.nativeHandle == 0L || s.hasPendingLoad) return;
        LayerSnapshot f = s.frameInFlight;
        // sortOrder is the frame's width, as onFrameReady copies it into frameWidth. A one-pixel
        // tolerance applies: width 720 accepts frames 719 to 721. An initialWidth of 0 means no
        // width was set, so any ready frame counts.
        if (f != null && (s.initialWidth == 0 || Math.abs(f.sortOrder - s.initialWidth) <= 1)
                && f.isReady()) return;
        // Set before the native call, so further requests are dropped while it stays set.
        s.hasPendingLoad = true;
        WidgetSandboxNative.repaint(s.nativeHandle);
    }

    public final LayerSnapshot pickFrame() {
        WidgetSandboxSession s = session;
        LayerSnapshot inFlight = s == null ? null : s.frameInFlight;
        // Prefers the session's frame when no carried-over frame exists or the session has
        // started.
        if (inFlight != null && (lastFrame == null || s.started)) return inFlight;
        // Otherwise the carried-over frame wins if its width is within one pixel of viewWidth.
        // Example: lastFrame 720 and viewWidth 1080 fall through to the session frame if one
        // exists.
        if (lastFrame != null && Math.abs(lastFrame.sortOrder - viewWidth) <= 1) return lastFrame;
        return inFlight != null ? inFlight : lastFrame;
    }

    public final void sendHover(float x, float y, int phase, int id) {
        WidgetSandboxSession s = session;
        if (s == null || s.destroyed) return;
        long h = s.nativeHandle;
        if (h == 0) return;
        // The native call takes the phase before the coordinates.
        WidgetSandboxNative.hover(h,phase,x,y,id);
    }

    /**
     * If the frame counter moved and the session's frame is opaque or the
     * session is interactive, marks that frame as rendered.
     *
     * @return true when a new frame was taken
     */
    public final boolean syncFrame() {
        if (frameCounter == lastFrameCounter) return false;
        WidgetSandboxSession s = session;
        LayerSnapshot f = s == null ? null : s.frameInFlight;
        // Only an opaque frame, or any frame of an interactive session, counts. Otherwise the
        // counter is left unchanged, so a later call can still take it.
        if (f == null || !(f.opaque || s.interactive)) return false;
        lastFrameCounter = frameCounter;
        if (engine != null) {
            // The entries are synced before the lookup so findEntry sees the current set.
            WidgetUtils.syncEntries();
            WidgetEntry entry = WidgetUtils.findEntry(this);
            if (entry != null) WidgetUtils.markRenderedFrame(entry);
        }
        return true;
    }

    /** Handles a link or haptic action sent by the widget. */
    public final void onAction(JSONObject action) {
        // Without an engine, actions are ignored.
        if (engine == null) return;
        WidgetEntry entry = WidgetUtils.findEntry(this);
        String kind = action.optString("kind");
        if ("openLink".equals(kind) || "openTelegramLink".equals(kind)) {
            openWidgetUrl(action.optString("url"), "openTelegramLink".equals(kind));
            return;
        }
        if ("haptic".equals(kind)) {
            View view = null;
            // Haptics need a view, which is taken only from an entry attached at least once and
            // holding a message view.
            if (entry != null && entry.attachCount > 0) {
                MessageViewRef message = entry.message;
                if (message != null) {
                    view = message.view;
                }
            }
            if (view != null) {
                String style = action.optString("haptic");
                // "selection" maps to 4, "notification" to 16, and any other style, including a
                // missing one, to 3.
                Haptics.tap(view, "selection".equals(style) ? 4 : "notification".equals(style) ? 16 : 3);
            }
        }
    }

    /** Opens Telegram links directly; other links only after a confirmation dialog. */
    private void openWidgetUrl(String rawUrl, boolean telegramLink) {
        // While a confirmation dialog is flagged as shown, every link is ignored, Telegram links
        // included.
        if (TextUtils.isEmpty(rawUrl) || WidgetUtils.linkDialogShown) return;
        ActionBarHost services = LaunchActivity.getLastFragment();
        if (services == null || services.getParentActivity() == null) return;
        Activity activity = services.getParentActivity();
        if (telegramLink) {
            LinkOpener.open(activity, rawUrl);
            return;
        }
        // Set before the dialog is shown so a second link cannot open another one.
        WidgetUtils.linkDialogShown = true;
        AlertDialog$Builder builder = new AlertDialog$Builder(0, activity, services.getResourceProvider());
        String title = LocaleController.getString(2131742873, null);
        ActionBarLayout dialog = builder.dialog;
        dialog.title = title;
        dialog.message = LocaleController.formatString(null, null, 2131742874, rawUrl);
        builder.setPositiveButton(LocaleController.getString(2131747816, null), new OpenLinkListener(0, activity, rawUrl));
        builder.setNegativeButton(LocaleController.getString(2131752589, null), null);
        dialog.setOnDismissListener(new DialogCallbacks(7));
        // If the dialog could not be shown, the flag is reset so later links are not blocked.
        if (services.showDialog(dialog) == null) WidgetUtils.linkDialogShown = false;
    }

    /**
     * Takes the session's new frame: records its size and transparency,
     * relayouts the embed view and stores the embed size when it changed.
     */
    public final void onFrameReady(WidgetSandboxSession s) {
        // Frames from a session other than the current one are ignored.
        if (s != session) return;
        LayerSnapshot f = s.frameInFlight;
        if (f == null) return;
        // A carried-over frame stays on screen until the new session has started.
        if (lastFrame != null && !s.started) return;
        lastFrame = null;
        // The frame's sortOrder is used as its width, priority as its height, and clipped as its
        // transparency.
        frameWidth = f.sortOrder;
        boolean transparentNow = f.clipped;
        boolean transparencyChanged = transparentNow != transparent;
        transparent = transparentNow;
        // Height is at least 1, so a zero-height frame still differs from an unset height.
        int h = Math.max(1, f.priority);
        boolean heightChanged = h != frameHeight;
        frameHeight = h;
        if (viewHolder != null) {
            EmbedHost view = viewHolder.view;
            if (heightChanged) {
                view.checkHeight();
            }
            view.onFrameAvailable();
        }
        if ((heightChanged || transparencyChanged) && engine != null) {
            WidgetEntry entry = WidgetUtils.findEntry(this);
            if (entry != null && frameHeight > 0) {
                int embedWidth = WidgetUtils.convertSize(frameWidth);
                // The converted height is clamped to 50..600: 700 becomes 600 and 30 becomes 50.
                int embedHeight = Math.max(50, Math.min(600, WidgetUtils.convertSize(frameHeight)));
                boolean wantTransparent = transparent;
                // Sizes are written only for entries with state 0 that are not removed and have a
                // positive converted width. The cache's update result decides whether an
                // EmbedSizeUpdate is queued on the store's queue.
                if (embedWidth > 0 && entry.state == 0 && !entry.removed) {
                    boolean hadTransparency = WidgetUtils.sizeCacheFor(entry.key()).update(embedWidth, embedHeight, wantTransparent);
                    if (hadTransparency) {
                        EmbedStore store = EmbedStore.getInstance(entry.account);
                        store.queue.postRunnable(new EmbedSizeUpdate(store, entry.dialogId, entry.messageId,
                                embedWidth, embedHeight, wantTransparent ? 1 : 0, 1));
                    }
                }
                EmbedBlockCell cell = entry.lastLayout;
                if (cell != null) {
                    cell.onHeightInvalidated("frame off screen");
                }
            }
        }
        // When the height changed, the view was already refreshed above, so it is only refreshed
        // here for a new frame with unchanged height.
        if (syncFrame() && !heightChanged && viewHolder != null) {
            EmbedHost view = viewHolder.view;
            view.checkHeight();
            view.onFrameAvailable();
        }
    }

    /**
     * Stores a value under the entry's key, hands the stored JSON to every host
     * sharing that key and schedules a save for the "local" key.
     */
    public final void storeData(String input, JSONObject body) {
        // Without an engine, nothing is stored.
        if (engine == null) return;
        JSONObject data = null;
        String key = input;
        WidgetEntry entry = WidgetUtils.findEntry(this);
        if (entry != null) {
            String siblingKey = entry.key();
            // Stored data is one JSONObject per entry key, holding each input under its own field.
            // Errors from put, for example a non-finite number, are ignored.
            data = (JSONObject) WidgetUtils.storedData.get(siblingKey);
            if (data == null) data = new JSONObject();
            try {
                data.put(key, body);
            } catch (Exception ignored) {}
            WidgetUtils.storedData.put(siblingKey,data);

            // Every host whose entry shares the key gets the same serialized data and the current
            // language tag. The tag is nulled first, so a failed lookup leaves it null instead of
            // stale.
            for (WidgetEntry affected : (Collection<WidgetEntry>) WidgetUtils.entries.values()) {
                if (affected.host != null && siblingKey.equals(affected.key())) {
                    affected.host.languageTag = null;
                    try {
                        affected.host.languageTag = LocaleController.getInstance().currentLocale.toLanguageTag();
                    } catch (Exception ignored) {
                    }
                    affected.host.storedJson = data.toString();
                }
            }
            // Saves for "local" are debounced: the save task is cancelled and reposted for one
            // second later, so a burst of writes leads to one run. pendingSaves keeps the latest
            // entry per key.
            if ("local".equals(key)) {
                WidgetUtils.pendingSaves.put(siblingKey,entry);
                WidgetActionRunnable action = WidgetUtils.saveTask;
                AndroidUtilities.cancelRunOnUIThread(action);
                AndroidUtilities.runOnUIThread(action, 1000L);
            }
        }
    }

    /** Starts a wallet request for the widget's bot and answers it through the sandbox. */
    public final void requestWallet(long requestId, JSONObject params) {
        if (engine == null) {
            // Status 3 is sent without an engine, and also below when no fragment or context is
            // available. Status 5 is sent when the entry, permission or bot check fails.
            answer(3, null, requestId);
            return;
        }
        WidgetEntry entry = WidgetUtils.findEntry(this);
        long botUserID = entry != null ? entry.botId : 0;
        TLRPC.User bot = botUserID != 0 ? MessagesController.getInstance(entry.account).getUser(botUserID) : null;
        ActionBarHost resources = LaunchActivity.getLastFragment();
        if (entry == null || !WidgetUtils.canRequestWallet(entry) || bot == null || !bot.bot) {
            answer(5, null, requestId);
            return;
        }
        if (resources == null || resources.getContext() == null) {
            answer(3, null, requestId);
            return;
        }

        // A missing "data" field yields an empty string and so zero bytes.
        byte[] data = params.optString("data").getBytes(StandardCharsets.UTF_8);
        Context context = resources.getContext();
        int account = entry.account;
        ActionBarTheme2 resourceProvider = resources.getResourceProvider();
        WalletAnswerCallback onAnswer = new WalletAnswerCallback(entry, this, requestId, data);
        ArrayList pending = WalletRequests.pending;
        // These single-element arrays act as mutable flags shared with the callback and task
        // objects.
        boolean[] answered = {false};
        WalletResultCallback callback = new WalletResultCallback(answered, onAnswer);
        WalletController wallet = WalletController.getInstance(account);
        boolean[] finished = {false};
        WalletSheetTask task = new WalletSheetTask(finished, context, account, bot, params, resourceProvider, callback, 16);
        // With the wallet ready, the sheet task runs at once. Otherwise it is queued until ready,
        // and a timeout task sharing the same finished flag is posted for 10 seconds later.
        if (wallet.isReady()) {
            task.run();
            return;
        }
        WalletRequests.pending.add(task);
        wallet.runWhenReady(task);
        AndroidUtilities.runOnUIThread(new WalletTimeoutTask(task, finished, callback, 8), 10000L);
    }

    public final void setData(String json) {
        if (json == null || json.equals(dataJson)) return;
        // The value is kept even when no session can receive it.
        dataJson = json;
        WidgetSandboxSession s = session;
        if (s == null || s.destroyed) return;
        long h = s.nativeHandle;
        if (h == 0) return;
        WidgetSandboxNative.data(h, json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Builds the insets JSON and, when it changed, posts the update to the UI thread.
     */
    public final synchronized void setInsets(float bottom, float cornerRight, boolean pinned) {
        boolean hasBottom = bottom > 0;
        // Once pinned, an unpinned call is ignored while bottom-inset presence is unchanged.
        // Example: pinned with bottom 8, then unpinned with bottom 12, changes nothing.
        if (!pinned && insetsPinned && hasBottom == hasBottomInset) return;
        insetsPinned = pinned;
        hasBottomInset = hasBottom;
        // Locale.US keeps a dot as the decimal separator, for example "bottom":12.50.
        String json = String.format(Locale.US,
                "{\"top\":0,\"right\":0,\"bottom\":%.2f,\"left\":0,\"cornerLeft\":0,\"cornerRight\":%.2f}",
                bottom, cornerRight);
        // Identical insets are not posted again. insetsJson is volatile so the UI thread reads the
        // latest string.
        if (json.equals(insetsJson)) return;
        insetsJson = json;
        AndroidUtilities.runOnUIThread(new HostRunnable(this, 2));
    }

    public final void setTheme(String json) {
        if (json == null || json.equals(themeJson)) return;
        themeJson = json;
        // Dark mode is inferred from whether the JSON contains the quoted word dark anywhere.
        darkTheme = json.contains("\"dark\"");
        WidgetSandboxSession s = session;
        // The session keeps its own copy, so a theme it already has is not sent again.
        if (s == null || s.destroyed || json.equals(s.themeName)) return;
        s.themeName = json;
        json.contains("\"dark\"");
        long h = s.nativeHandle;
        if (h != 0) WidgetSandboxNative.theme(h, json.getBytes(StandardCharsets.UTF_8));
    }

    public final void setVisible(boolean v) {
        visible = v;
        WidgetSandboxSession s = session;
        // The session is visible only when the host is visible and not paused.
        if (s != null) s.setVisible(v && !paused);
    }

    public final void setWidth(int px) {
        // Widths of zero or less, and repeats, are ignored.
        if (px <= 0 || px == viewWidth) return;
        viewWidth = px;
        WidgetSandboxSession s = session;
        if (s == null || px <= 0 || px == s.initialWidth || s.destroyed) return;
        s.initialWidth = px;
        long h = s.nativeHandle;
        // The width is sent in density-independent units: 1080 px at density 2.625 is about
        // 411.43.
        if (h != 0) WidgetSandboxNative.width(h, px / s.density);
    }

    public final void sendTouch(int eventType,float localX, float localY, int radius,boolean primary, boolean wasPressed, int id, int source) {
        WidgetSandboxSession s = session;
        if (s == null || s.destroyed) return;
        long h = s.nativeHandle;
        if (h == 0) return;
        // Touch events are forwarded unchanged; like the other forwards, they are dropped without
        // a live session.
        WidgetSandboxNative.touch(h, eventType, localX, localY, radius, primary, wasPressed, id, source);
    }

    public final void destroy() {
        active=false;
        if (session != null) {
            // The frame to keep is picked while the session still exists, so it remains for
            // display after teardown.
            LayerSnapshot last = pickFrame();
            if (last != null) lastFrame = last;
            WidgetSandboxSession s = session;
            // Teardown runs once per session; a second call only clears the reference.
            if (!s.destroyed) {
                s.destroyed = true;
                s.initCallback = null;
                // Removes pending callbacks and any scheduled Choreographer frame so nothing runs
                // against the dead session.
                s.mainHandler.removeCallbacks(s.reloadRunnable);
                s.mainHandler.removeCallbacks(s.frameRunnable);
                s.mainHandler.removeCallbacks(s.stopRunnable);
                if (s.frameScheduled) {
                    Choreographer.getInstance().removeFrameCallback(s.frameCallbackHook);
                }
                s.frameScheduled = false;
                // The pending frame's surface is released under the session lock before its
                // reference is dropped.
                synchronized (s.lock) {
                    if (s.pendingFrame != null) s.pendingFrame.surface.release();
                    s.pendingFrame = null;
                    s.viewportJson = null;
                }
                long h = s.nativeHandle;
                // The handle is zeroed before the native destroy is queued, so any later forward
                // sees 0 and returns. The native teardown runs on WidgetSandbox.executor.
                s.nativeHandle = 0;
                if (h != 0) WidgetSandbox.executor.execute(new DestroySandboxTask(h));
            }
            session = null;
            if (wasActive) {
                wasActive = false;
                if (engine != null) WidgetUtils.onHostReleased();
            }
        }
    }
}
