/*
 * Lays out, draws and routes touches for one embedded widget block inside a message, sized from
 * WidgetUtils' height for its URL at the current width. Cells showing the same URL share a
 * WidgetEntry: onAttached adds the cell to entry.instances and uses pickPrimary to decide whether
 * it attaches the live widget through attachWidget or only keeps a reset drawer, and onDetached
 * passes ownership to the next primary. checkHeight, onHeightInvalidated and updateHeight refresh
 * embedHeight and loadState, log the change and ask the message layout and list delegate to
 * relayout. draw clips to a rounded rect and hands painting to EmbedDrawer, and touch coordinates
 * are shifted by the same scrollOffset.
 */
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ViewActionRunnable;

import app.telbero.extension.telegram.misc.Haptics;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import logging.Logs;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.AndroidUtilities2;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.LayoutMath;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.LogConfig;
import org.telegram.messenger.MessageBlock;
import org.telegram.messenger.TextMeasurer;
import org.telegram.messenger.WidgetPreloadTask;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.ActionBarTheme2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.BotKeyboardView;
import org.telegram.ui.Cells.ButtonClickListener;
import org.telegram.ui.Cells.ChatInsets;
import org.telegram.ui.Cells.TouchTarget;
import org.telegram.utils.twidget.LayerSnapshot;
import org.telegram.utils.twidget.WidgetHost;
import org.telegram.utils.twidget.WidgetEntry;
import org.telegram.utils.twidget.WidgetItem;
import org.telegram.utils.twidget.WidgetLayoutInfo;
import org.telegram.utils.twidget.WidgetListener;
import org.telegram.utils.twidget.WidgetSandboxSession;
import org.telegram.utils.twidget.WidgetThemeParams;
import org.telegram.utils.twidget.WidgetUtils;

import strings.Concat;

import widgets.WidgetTouchTarget;

public final class EmbedBlockCell extends MessageBlock implements EmbedHost {
    /**
     * Shared counter that gives each instance a distinct, increasing instanceId.
     */
    public static final AtomicInteger idCounter = new AtomicInteger();
    /**
     * Cache key of the theme last pushed to the widget, so draw rebuilds theme params only when
     * the key changes.
     */
    public int themeHash;
    public EmbedDrawer drawer;
    /**
     * True from attachWidget until detachWidget, and it gates touch handling and isTouchActive.
     */
    public boolean attached;
    /**
     * Uptime when the widget was attached or first seen loaded; checkHeight uses it for its 1500
     * ms settle window and logSizeChange for the running time.
     */
    public long loadStartTime;
    public boolean loaded;
    /**
     * Horizontal shift applied to the canvas in draw and added back to touch coordinates in
     * onTouchEvent.
     */
    public int scrollOffset;
    public WidgetListener widgetResources;
    public TouchTarget[] cells;
    /**
     * Set when the height changed while the cell had no view, and consumed by attachWidget.
     */
    public boolean pendingLayoutLog;
    /**
     * Uptime of the last animated height change, or 0 when no transition is pending.
     */
    public long transitionStart;
    public boolean transitionActive;
    public boolean roundBottom;
    /**
     * Bottom edge of the last clip rect, including any transition delta; getBottomY adds the top
     * padding.
     */
    public float bottomY;
    // to save on allocations
    public final Path clipPath = new Path();
    /**
     * Eight values, an x/y pair per corner, in Path.addRoundRect order: top-left, top-right,
     * bottom-right, bottom-left.
     */
    public final float[] cornerRadii = new float[8];
    public final int instanceId = EmbedBlockCell.idCounter.incrementAndGet();
    // re-runs the height check while the widget is on screen
    public final ComponentRunnable refreshRunnable = new ComponentRunnable(this, 15);
    public final TL_iv.pageBlockEmbed embed;
    public final boolean roundTop;
    public WidgetHost widget;
    /**
     * Widget height in px without padding; getHeight adds padding.top and padding.bottom.
     */
    public int embedHeight;
    /**
     * State text from WidgetUtils.describeState, used in logs and in deciding whether to preload.
     */
    public String loadState;

    public EmbedBlockCell(TextMeasurer chat, Rect bounds, int startIndex, TL_iv.pageBlockEmbed embed, boolean roundTop) {
        super(chat, bounds, startIndex);
        this.embed = embed;
        this.roundTop = roundTop;

        widget = WidgetUtils.obtain(embed.url);
        embedHeight = getWidgetHeight();
        loadState = WidgetUtils.describeState(embed.url, widget, getWidth());
        // A placeholder state, or any state starting with "cache of width", queues a preload task
        // for this URL, width and direction.
        if (loadState.equals("placeholder") || loadState.startsWith("cache of width")) {
            AndroidUtilities.runOnUIThread(new WidgetPreloadTask(embed.url, getWidth(), chat.isOutgoing()));
        }

        ConcurrentHashMap entries = WidgetUtils.entries;
        WidgetEntry previousEntry = (WidgetEntry) entries.get(embed.url);
        EmbedBlockCell previous = previousEntry == null ? null : previousEntry.lastLayout;
        // When another cell last laid this URL out at a different height, the change is logged
        // with both widths in dp. For example, 600 px at density 2 becomes 300.
        if (previous != null && previous != this && previous.embedHeight != embedHeight) {
            final String transition = "new layout, width " + Math.round(previous.getWidth() / AndroidUtilities.density) + " -> " + Math.round(getWidth() / AndroidUtilities.density);
            logSizeChange(previous.embedHeight, transition, previous.loadState, false);
        }

        WidgetEntry currentEntry = (WidgetEntry) entries.get(embed.url);
        if (currentEntry != null) {
            // Marks this cell as the URL's last layout, so the next cell built for it compares
            // against this height.
            currentEntry.lastLayout = this;
        }

        ChatObject cell = this.measurer.message;
        if (widget != null && cell != null && cell.messageOwner != null) {
            // In a group chat without an avatar, or when the message has text and media isn't
            // inverted, nothing overlaps the embed.
            if (cell.isGroupChat() && !cell.needsAvatar()
                    || !TextUtils.isEmpty(cell.messageOwner.message) && !cell.messageOwner.invert_media) {
                // nothing overlaps the embed, so no insets are needed
                widget.setInsets(0.0F, 0.0F, false);
                return;
            }
            // The time counts as edited when neither hide flag is set and either bit 0x00008000 of
            // the message flags is set or isEdited is true.
            boolean edited = !cell.hideEditMark && !cell.messageOwner.edit_hide
                && (((cell.messageOwner.flags & 0x00008000) != 0) || cell.isEdited());
            String date = BotKeyboardView.getTimeText(cell, cell, edited, cell.messageOwner.edit_date);
            Paint paintTextB = Theme.timePaint;
            // Falls back to a 12dp anti-aliased paint when the theme's time paint hasn't been
            // created yet.
            if (paintTextB == null) {
                paintTextB = new Paint(Paint.ANTI_ALIAS_FLAG);
                paintTextB.setTextSize(AndroidUtilities.dp(12.0F));
            }
            int timeWidth = (int) Math.ceil(paintTextB.measureText(date));
            TLRPC.Message owner = cell.messageOwner;
            // the views counter is drawn next to the time
            if ((owner.flags & 0x400) != 0 && Theme.viewsDrawable != null) {
                // At least 1 is shown even when the stored view count is 0.
                String views = LocaleController.formatShortNumber(null, Math.max(1, owner.views));
                Drawable viewsDrawable = Theme.viewsDrawable;
                float textWidth = (int) Math.ceil(paintTextB.measureText(views));
                float drawableWidth = viewsDrawable.getIntrinsicWidth();
                // The views icon is scaled to the text size minus 2dp, then the count text, dp(10)
                // spacing and the time width are added. Example: text size 24 px, dp(2)=4, icon
                // 30x20 gives 20*30/20 = 30 px for the icon.
                timeWidth = (int) ((paintTextB.getTextSize() - AndroidUtilities.dp(2.0F)) * drawableWidth
                        / viewsDrawable.getIntrinsicHeight() + textWidth + AndroidUtilities.dp(10.0F) + timeWidth);
            }
            // Both insets are passed in whole dp: the first is dp(23) and the second the width
            // reserved for the date label.
            widget.setInsets(toDpCeil(AndroidUtilities.dp(23.0F)), toDpCeil(computeDateWidth(timeWidth, cell.needsAvatar())), false);
        }
    }

    /**
     * Returns dp(9) minus dp(2), plus dp(2) when bubbleRadius is at least 15 or dp(1) when it is
     * at least 11; getWidth adds this on both sides of the content. Example at density 2 with
     * radius 16: 4 + 18 - 4 = 18 px.
     */
    public static int getVerticalPadding() {
        if (AndroidUtilities2.bubbleRadius >= 15) {
            return AndroidUtilities.dp(2) + AndroidUtilities.dp(9) - AndroidUtilities.dp(2);
        } else if (AndroidUtilities2.bubbleRadius >= 11) {
            return AndroidUtilities.dp(1) + AndroidUtilities.dp(9) - AndroidUtilities.dp(2);
        } else {
            return AndroidUtilities.dp(9) - AndroidUtilities.dp(2);
        }
    }

    public static float toDpCeil(int px) {
        // Rounds px to dp upward, but subtracting 0.01 keeps float error from bumping an exact
        // value. Example: density 2.75 and 55 px gives 20.0, which becomes 19.99 and then 20
        // rather than 21; 64 px gives 23.27 and then 24.
        return (float) Math.ceil(px / AndroidUtilities.density - 0.01f);
    }

    public static int computeDateWidth(int timeWidth, boolean right) {
        // Adds dp(6) to the time width and passes the sum through LayoutMath.roundWidth with 4 or
        // 6 depending on bubbleRadius. dp(20) is added when right is true, and dp(4) always.
        int width = AndroidUtilities.dp(6) + timeWidth;
        width = LayoutMath.roundWidth(AndroidUtilities2.bubbleRadius < 10 ? 4f : 6f, 2, width);
        if (right) {
            width += AndroidUtilities.dp(20);
        }
        return width + AndroidUtilities.dp(4);
    }

    @Override
    public final int getHeight() {
        return padding.top + embedHeight + padding.bottom;
    }

    @Override
    public final TouchTarget[] getTouchTargets() {
        return cells;
    }

    @Override
    public final boolean isTouchActive() {
        EmbedDrawer drawer = this.drawer;
        // Touch is active only for an attached, ready drawer whose low two touchFlags bits are not
        // 2, and only while it is pressed or dragging.
        return drawer != null && attached && drawer.ready && (drawer.touchFlags & 3) != 2
            && (drawer.pressed || drawer.isDragging());
    }

    @Override
    public final void onAttached() {
        // The constructor may not have found a widget, so it is looked up again, and nothing
        // happens if it is still missing.
        if (widget == null) {
            widget = WidgetUtils.obtain(embed.url);
        }
        if (widget == null) {
            return;
        }
        if (drawer == null) {
            drawer = new EmbedDrawer(this, AndroidUtilities.density);
        }
        WidgetEntry entry = (WidgetEntry) WidgetUtils.entries.get(embed.url);
        if (entry != null) {
            ArrayList instances = entry.instances;
            if (!instances.contains(this)) {
                instances.add(this);
            }
            // only one cell per url drives the live widget
            EmbedBlockCell primary = WidgetUtils.pickPrimary(instances);
            // A non-primary cell keeps its drawer pointed at the shared widget but resets it and
            // does not attach, so only the primary drives the widget.
            if (primary != this) {
                WidgetHost current = widget;
                drawer.reset();
                drawer.widget = current;
                drawer.hasWidget = current != null;
                return;
            }
            // The primary takes ownership. If a different owner is still attached, it is detached,
            // its drawer is reset back to its own widget and its view is redrawn.
            EmbedBlockCell previous = entry.owner;
            entry.owner = this;
            if (previous != null && previous != this && previous.attached && previous.drawer != null) {
                previous.detachWidget();
                EmbedDrawer previousDrawer = previous.drawer;
                WidgetHost previousWidget = previous.widget;
                previousDrawer.reset();
                previousDrawer.widget = previousWidget;
                previousDrawer.hasWidget = previousWidget != null;
                View previousView = previous.view;
                if (previousView != null) {
                    previousView.invalidate();
                }
            }
        }
        // Reached by the primary, or by any cell when the URL has no entry.
        attachWidget();
    }

    @Override
    public final void onDetached() {
        // Only cells that got a drawer in onAttached have anything to release.
        if (drawer != null) {
            detachWidget();
            drawer.reset();
            WidgetEntry entry = (WidgetEntry) WidgetUtils.entries.get(embed.url);
            if (entry != null) {
                ArrayList instances = entry.instances;
                instances.remove(this);
                if (entry.owner == this) {
                    // When the owner leaves, pickPrimary chooses among the remaining instances and
                    // may return null. A chosen cell that has a view but isn't attached gets the
                    // widget attached and is redrawn.
                    EmbedBlockCell next = WidgetUtils.pickPrimary(instances);
                    entry.owner = next;
                    if (next != null && !next.attached && next.view != null) {
                        EmbedDrawer nextDrawer = next.drawer;
                        if (nextDrawer != null && next.widget != null) {
                            nextDrawer.reset();
                            next.attachWidget();
                            next.view.invalidate();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        if (drawer == null) {
            return;
        }

        TextMeasurer chat = this.measurer;
        BotKeyboardView keyboard = chat.cell;
        ChatInsets params = null;
        // The theme is rebuilt and pushed only when the cache key for the current resources
        // provider and direction has changed.
        if (themeHash != WidgetThemeParams.themeCacheKey(keyboard != null ? keyboard.getResourcesProvider() : null, chat.isOutgoing())) {
            ActionBarTheme2 resourcesProvider = (chat.cell != null) ? chat.cell.getResourcesProvider() : null;
            themeHash = WidgetThemeParams.themeCacheKey(resourcesProvider, chat.isOutgoing());
            widget.setTheme(WidgetThemeParams.buildThemeParams(resourcesProvider, chat.isOutgoing()));
        }

        // Zero for full-width blocks, otherwise the side padding clamped to [0, maxWidth - dp(2)].
        // Example: padding 18 and maxWidth 10 at density 2 gives min(18, 6) = 6.
        scrollOffset = isFullWidth() ? 0 : Math.max(0, Math.min(getVerticalPadding(), chat.maxWidth - AndroidUtilities.dp(2)));
        int width = getWidth();
        float redRectHeight = embedHeight;
        // Transition params are read only while an animated height change is pending.
        if (transitionStart != 0 && chat.cell != null) {
            params = chat.cell.getTransitionParams();
        }
        float chatTop;
        float coordinate;
        // While animating, the clip's top and bottom move by the deltas. The content follows
        // deltaBottom for a loading session and deltaTop otherwise.
        if (params != null && params.animating) {
            transitionActive = true;
            chatTop = params.deltaTop + 0.0F;
            redRectHeight += params.deltaBottom;
            if (isLoadingSession()) {
                coordinate = params.deltaBottom;
            } else {
                coordinate = params.deltaTop;
            }
        } else {
            // The transition is cleared once an animation has been seen and ended, or when 250 ms
            // pass without one starting.
            if (params != null && (transitionActive || SystemClock.uptimeMillis() - transitionStart > 250)) {
                transitionStart = 0;
                transitionActive = false;
            }
            coordinate = 0.0F;
            chatTop = 0.0F;
        }
        if (isLoadingSession()) {
            // keep the bottom edge in place while the height catches up
            coordinate += (float) (embedHeight - getWidgetHeight());
        }

        bottomY = redRectHeight;
        canvas.save();
        // Shifting left by scrollOffset here is matched by adding it back to touch coordinates in
        // onTouchEvent.
        canvas.translate(-scrollOffset, 0);

        Path path = this.clipPath;
        path.rewind();
        int radius = AndroidUtilities2.bubbleRadius;
        // Corners use bubbleRadius minus 2, in dp, when the radius is above 2. Example: radius 17
        // gives dp(15), while smallRadius never exceeds dp(3).
        int rounding = AndroidUtilities.dp(radius > 2 ? radius - 2 : radius);
        int smallRadius = Math.min(AndroidUtilities.dp(3), rounding);

        // The first corner pair gets full rounding only with roundTop, no content above, and an
        // outgoing or unpinned-top message; the second pair needs roundTop and an incoming or
        // unpinned-top message.
        float radiusRT = roundTop && !chat.hasContentAbove() && (chat.isOutgoing() || !chat.isPinnedTop()) ? rounding : smallRadius;
        float radiusLT = roundTop && (!chat.isOutgoing() || !chat.isPinnedTop()) ? rounding : smallRadius;
        cornerRadii[1] = cornerRadii[0] = radiusRT;
        cornerRadii[3] = cornerRadii[2] = radiusLT;

        // With roundBottom, only one bottom corner gets full rounding, picked by direction; the
        // other uses the small radius.
        float radiusRB = roundBottom && !chat.isOutgoing() ? rounding : smallRadius;
        float radiusLB = roundBottom && chat.isOutgoing() ? rounding : smallRadius;
        cornerRadii[5] = cornerRadii[4] = radiusRB;
        cornerRadii[7] = cornerRadii[6] = radiusLB;

        RectF rect = AndroidUtilities.rectTmp;
        rect.set(0, chatTop, width, redRectHeight);
        path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        canvas.clipPath(path);
        canvas.translate(0, coordinate);
        // A true return means the drawer wants another frame, so one is posted on the next
        // animation tick.
        if (drawer.draw(canvas, width)) {
            View v = view;
            if (v != null) {
                v.postInvalidateOnAnimation();
            }
        }
        canvas.restore();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (drawer != null && attached) {
            String url = embed.url;
            WidgetEntry entry;
            if (WidgetUtils.isRegistered(url)) {
                entry = (WidgetEntry) WidgetUtils.entries.get(url);
            } else {
                entry = null;
            }
            // Touches are skipped while the URL's entry is full screen.
            if (entry == null || !entry.fullScreen) {
                event.offsetLocation(scrollOffset, 0);
                try {
                    return drawer.onTouchEvent(event);
                } finally {
                    event.offsetLocation(-scrollOffset, 0);
                }
            }
        }
        return false;
    }

    @Override
    public final void onLongPress() {
        BotKeyboardView keyboard = measurer.cell;
        if (keyboard != null && keyboard.delegate != null) {
            try {
                // A haptic failure is ignored so the long-press callback still runs.
                Haptics.tap(keyboard, 0);
            } catch (Exception ignored) {
            }
            keyboard.delegate.onEmbedLongPress(keyboard, keyboard.lastTouchX, keyboard.lastTouchY);
        }
    }

    @Override
    public final void onCursorChanged(String event) {
        View v = view;
        // Runs only on API 24 and later, and only with a view.
        if (v != null && Build.VERSION.SDK_INT >= 24) {
            androidx.emoji2.text.x_2.h(v, event);
        }
    }

    @Override
    public final void onFrameAvailable() {
        LayerSnapshot sn = widget == null ? null : widget.pickFrame();
        WidgetListener lis = sn == null ? null : sn.metrics;
        // Touch targets are rebuilt only when the frame's metrics object changes by reference, one
        // WidgetTouchTarget per item, and the message layout is then invalidated.
        if (lis != widgetResources) {
            widgetResources = lis;
            if (lis != null) {
                ArrayList resources = lis.items;
                this.cells = new TouchTarget[resources.size()];
                for (int i = 0; i < cells.length; i++) {
                    cells[i] = new WidgetTouchTarget(this, (WidgetItem) resources.get(i));
                }
            } else {
                cells = null;
            }
            measurer.invalidateLayout();
        }
        View v = view;
        if (v != null) {
            v.invalidate();
        }
    }

    public final boolean isLoadingSession() {
        String url = embed.url;
        WidgetHost current = widget;
        // Once the widget has a frame height, its transparent flag decides. Otherwise a stored
        // layout whose first size array has a non-zero third value counts as loading.
        if (current != null && current.frameHeight > 0) {
            return current.transparent;
        }
        WidgetEntry entry;
        if (WidgetUtils.isRegistered(url)) {
            entry = (WidgetEntry) WidgetUtils.entries.get(url);
        } else {
            entry = null;
        }
        WidgetLayoutInfo info = null;
        if (entry != null) {
            info = (WidgetLayoutInfo) WidgetUtils.layouts.get(entry.getKey());
        }
        if (info != null) {
            boolean flagged;
            // The sizes list is read under the info object's monitor.
            synchronized (info) {
                flagged = !info.sizes.isEmpty() && ((int[]) info.sizes.get(0)).length > 2
                    && ((int[]) info.sizes.get(0))[2] != 0;
            }
            if (flagged) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void checkHeight() {
        // Any queued rerun is cancelled first, so at most one is pending.
        AndroidUtilities.cancelRunOnUIThread(refreshRunnable);
        if (!loaded) {
            WidgetSandboxSession session = widget.session;
            LayerSnapshot sn = session == null ? null : session.frameInFlight;
            // The widget counts as loaded once its session has an in-flight frame that is opaque
            // or the session is interactive; until then it is polled every 1500 ms.
            boolean transparent = session != null && sn != null && (sn.opaque || session.interactive);
            if (transparent) {
                loaded = true;
                loadStartTime = SystemClock.uptimeMillis();
                if (getWidgetHeight() != embedHeight) {
                    updateHeight("on screen, loaded", true);
                }
            } else {
                AndroidUtilities.runOnUIThreadDelayed(refreshRunnable, 1500L);
            }
        } else if (SystemClock.uptimeMillis() - loadStartTime < 1500) {
            AndroidUtilities.runOnUIThreadDelayed(refreshRunnable, 200L);
        } else if (getWidgetHeight() != embedHeight) {
            updateHeight("on screen", true);
        }
    }

    public final int getWidgetHeight() {
        return WidgetUtils.computeHeight(embed.url, widget, getWidth());
    }

    public final float getBottomY() {
        return padding.top + bottomY;
    }

    public final float getRightX() {
        return padding.left - scrollOffset + getWidth();
    }

    public final void logSizeChange(int previousHeight, String reason, String previousState, boolean animated) {
        if (!LogConfig.enabled) {
            return;
        }
        // -1 marks a detached cell and is logged as "not running".
        final long runningMs = attached ? (SystemClock.uptimeMillis() - loadStartTime) : -1L;
        long touchedMs = -1L;
        EmbedDrawer drawer = this.drawer;
        if (drawer != null && drawer.lastTouchTime != 0L) {
            touchedMs = SystemClock.uptimeMillis() - drawer.lastTouchTime;
        }
        // substring(10) needs a URL of at least 10 characters.
        StringBuilder log = new StringBuilder("widget height ").append(embed.url.substring(10)).append(": ").append(reason)
            .append(", ").append(Math.round(previousHeight / AndroidUtilities.density)).append(" (").append(previousState)
            .append(") -> ").append(Math.round(embedHeight / AndroidUtilities.density)).append(" (").append(loadState)
            .append("), width ").append(Math.round(getWidth() / AndroidUtilities.density));

        log.append(animated ? ", animated" : "")
            .append(view != null ? ", on screen" : ", off screen")
            .append(runningMs >= 0L ? Concat.wrap(runningMs, ", running ", " ms") : ", not running");
        String sessionInfo;
        if (widget != null) {
            WidgetSandboxSession session = widget.session;
            sessionInfo = ", session " + widget.frameCounter
                + (widget.lastFrame != null ? " (snapshot)" : "")
                + ((session != null && session.pendingRestart) ? "" : ", scripts held");
        } else {
            sessionInfo = ", no widget yet";
        }
        log.append(sessionInfo);
        // The touch time is included only when the drawer was touched within the last 5000 ms.
        Logs.appendAndLog(touchedMs >= 0L && touchedMs < 5000L ? Concat.wrap(touchedMs, ", touched ", " ms ago") : "", log);
    }

    public final void onHeightInvalidated(String reason) {
        if (view != null) {
            WidgetHost current = widget;
            // On screen, the height is updated only when the widget has no frame height yet and
            // the computed height differs.
            if ((current == null || current.frameHeight <= 0) && getWidgetHeight() != embedHeight) {
                updateHeight("on screen: ".concat(reason), false);
            }
        } else {
            // Off screen, the new height is stored quietly and the layout marked dirty;
            // pendingLayoutLog lets attachWidget follow up later.
            int newHeight = getWidgetHeight();
            int previousHeight = embedHeight;
            if (newHeight != previousHeight) {
                final String previousState = loadState;
                embedHeight = newHeight;
                loadState = WidgetUtils.describeState(embed.url, widget, getWidth());
                logSizeChange(previousHeight, "away: ".concat(reason), previousState, false);
                TextMeasurer msb = this.measurer;
                msb.invalidateLayout();
                ChatObject cell = msb.message;
                if (cell != null) {
                    cell.forceLayout = true;
                }
                pendingLayoutLog = true;
            }
        }
    }

    public final void updateHeight(String reason, boolean animated) {
        final int newHeight = getWidgetHeight();
        final int previousHeight = embedHeight;
        // forceLayout is set even when the height is unchanged, but logging, layout invalidation
        // and the transition start only happen on a change.
        boolean heightChanged = newHeight != previousHeight;
        final String previousState = loadState;
        embedHeight = newHeight;
        loadState = WidgetUtils.describeState(embed.url, widget, getWidth());

        if (heightChanged) {
            logSizeChange(previousHeight, reason, previousState, animated);
        }

        TextMeasurer msb = this.measurer;
        if (heightChanged) {
            msb.invalidateLayout();
        }
        if (heightChanged && animated) {
            transitionStart = SystemClock.uptimeMillis();
            transitionActive = false;
        }
        ChatObject cell = msb.message;
        if (cell != null) {
            cell.forceLayout = true;
        }

        BotKeyboardView keyboard = msb.cell;
        ButtonClickListener layout = msb.delegate;
        View v = view;
        // Without a view, cell or delegate, the cell only requests a layout on whatever view it
        // has.
        if (v == null || keyboard == null || layout == null) {
            if (v != null) {
                v.requestLayout();
            }
            return;
        }

        // scroll only when the cell is visible inside the list
        boolean scroll = false;
        if (heightChanged && !isLoadingSession() && keyboard.getParent() instanceof RecyclerView) {
            View parent = (View) keyboard.getParent();
            // The cell counts as visible when it overlaps the parent's padded area. Example:
            // parent height 1000, no bottom padding, cell top 990 gives true.
            if (keyboard.getBottom() > parent.getPaddingTop() && keyboard.getTop() < parent.getHeight() - parent.getPaddingBottom()) {
                scroll = true;
            }
        }

        if (animated) {
            layout.onHeightChangedAnimated(keyboard, scroll, scroll);
        } else {
            layout.onHeightChanged(keyboard, scroll, scroll);
        }
    }

    public final void attachWidget() {
        attached = true;
        loadStartTime = SystemClock.uptimeMillis();
        // widget must be non-null here, which onAttached ensures. loaded follows the same rule as
        // in checkHeight.
        WidgetSandboxSession current = widget.session;
        LayerSnapshot latest = current == null ? null : current.frameInFlight;
        loaded = current != null && latest != null && (latest.opaque || current.interactive);
        widget.setWidth(getWidth());

        TextMeasurer chat = this.measurer;
        ActionBarTheme2 resourcesProvider = (chat.cell != null) ? chat.cell.getResourcesProvider() : null;
        themeHash = WidgetThemeParams.themeCacheKey(resourcesProvider, chat.isOutgoing());
        widget.setTheme(WidgetThemeParams.buildThemeParams(resourcesProvider, chat.isOutgoing()));

        // The drawer is reset and rebound, and becomes the widget's view holder, only when it
        // points at a different widget.
        if (drawer.widget != widget) {
            drawer.reset();
            drawer.widget = widget;
            if (widget != null) {
                widget.viewHolder = drawer;
                widget.setVisible(drawer.visible);
            }
        }
        drawer.setActive(true);
        WidgetEntry entry = (WidgetEntry) WidgetUtils.entries.get(embed.url);
        if (entry != null) {
            entry.lastLayout = this;
        }
        WidgetUtils.resume(widget);
        ChatObject cell = this.measurer.message;
        // The pending follow-up counts only if the message still has forceLayout set, and the flag
        // is cleared either way.
        final boolean layoutLogPending = pendingLayoutLog && cell != null && cell.forceLayout;
        pendingLayoutLog = false;

        if (layoutLogPending || (getWidgetHeight() != embedHeight)) {
            AndroidUtilities.runOnUIThread(new ViewActionRunnable(17, this, layoutLogPending));
        }
    }

    public final void detachWidget() {
        // The attached check makes a repeated detach do nothing.
        if (attached) {
            attached = false;
            AndroidUtilities.cancelRunOnUIThread(refreshRunnable);
            drawer.setActive(false);
            drawer.reset();
            if (widget != null) {
                WidgetUtils.pause(widget);
            }
        }
    }

    public final int getWidth() {
        // Example: 18 px of side padding and 500 px of content gives 536 px.
        return getVerticalPadding() * 2 + contentWidth;
    }
}
