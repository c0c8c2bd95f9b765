/*
 * Lays out a group call's participant tiles as an animated mosaic inside a picture-in-picture
 * view, with a mic icon, a call status line and an overlay drawn above them. updateParticipants
 * syncs the tile lists with the call's visible participants, subscribes each shown tile to video,
 * and chooses video or avatar, name and speaking level per tile. When tiles join, leave or change
 * video aspect ratio, relayoutMosaic asks MosaicCalculator for normalized rects and may resize the
 * host window. layoutAllTiles then places every tile between its fromRect and toRect according to
 * progress, which animateProgressIn drives from 0 to 1. The three tile lists, progress,
 * aspectRatio and layoutPending are shared state that these methods keep consistent.
 */
package org.telegram.ui.Components.voip;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import mosaic.MosaicCalculator;
import pip.MosaicResult;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.DebugFlags;
import org.telegram.messenger.DialogIds;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.GroupCall;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserNames;
import org.telegram.messenger.morphe.R;
import org.telegram.messenger.voip.VoIPService;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.BitmapBatch;
import org.telegram.ui.Components.Interpolators;
import org.telegram.ui.ViewAnimatorListener;

public final class GroupCallPipView extends ViewGroup {
    public final GroupCallPipHost host;
    public long lastStateKey;
    public final GroupCallOverlayView overlay;
    /**
     * Aspect ratio the mosaic has committed the window to; it starts from the host and changes
     * only when relayoutMosaic's result differs by more than 0.001 and was not fitted to the
     * current window.
     */
    public float aspectRatio;
    public boolean active;
    /**
     * Tiles in the mosaic, kept in the order MosaicCalculator returned; removingTiles fade out at
     * their last position and appearingTiles wait invisibly for a video size before joining.
     */
    public final ArrayList<GroupCallTileView> tiles = new ArrayList<>();
    public final ArrayList<GroupCallTileView> removingTiles = new ArrayList<>();
    public final ArrayList<GroupCallTileView> appearingTiles = new ArrayList<>();
    /**
     * Transition position from 0 to 1; 1 means every tile sits at its toRect with toAlpha.
     */
    public float progress;
    public final ImageView micIcon;
    public final TextView statusText;
    public long lastSpeakerId;
    public ValueAnimator animator;
    public final int spacingPx;
    public final BitmapBatch refreshRunnable = new BitmapBatch(this, 14);
    /**
     * Drawing order built lazily by getChildDrawingOrder; set to null whenever a tile list or the
     * child set changes so it is rebuilt.
     */
    public int[] childOrderCache;
    public long lastShownTime;
    public final LayoutRunnable layoutRunnable = new LayoutRunnable(this, 1);
    /**
     * True while a relayout waits for the window to reach the new aspect ratio before animating.
     */
    public boolean layoutPending;
    /**
     * Aspect ratio of the last computed mosaic, which may be a window-fitted ratio rather than
     * aspectRatio.
     */
    public float mosaicScale;

    public GroupCallPipView(GroupCallPipHost host, Context context) {
        super(context);
        this.host = host;
        // spacingPx is the gap between neighbouring tiles; layoutTile insets each inner edge by
        // half of it.
        spacingPx = AndroidUtilities.dp(2);
        progress = 1f;

        setBackgroundColor(Color.BLACK);
        setChildrenDrawingOrderEnabled(true);

        aspectRatio = host.aspectRatio;

        micIcon = new ImageView(context);
        micIcon.setScaleType(ImageView.ScaleType.CENTER);
        micIcon.setColorFilter(Color.WHITE);
        micIcon.setBackground(Theme.createCircleDrawable(AndroidUtilities.dp(28), 0x66000000));
        addView(micIcon);

        statusText = new TextView(context);
        statusText.setTextColor(0xB3FFFFFF);
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        statusText.setSingleLine();
        statusText.setGravity(Gravity.CENTER_HORIZONTAL);
        statusText.setShadowLayer(AndroidUtilities.dp(2), 0, 0, 0x80000000);
        statusText.setVisibility(View.GONE);
        addView(statusText);

        overlay = new GroupCallOverlayView(context);
        addView(overlay);
    }

    /**
     * Relayouts when the window's shape has drifted from the last mosaic while in
     * picture-in-picture, e.g. a 400x300 window (1.333) against mosaicScale 1.2 gives |log(1.111)|
     * = 0.105 > 0.06, so the mosaic is rebuilt with animation.
     */
    public static void relayoutIfAspectChanged(GroupCallPipView view) {
        int windowWidth = view.getWidth();
        int windowHeight = view.getHeight();
        // Skipped while a pending relayout is waiting for the window, with no tiles, before any
        // mosaic exists, or within the canShowPip window after showing.
        if (view.active
                && !view.layoutPending
                && windowWidth > 0
                && windowHeight > 0
                && !view.tiles.isEmpty()
                && view.mosaicScale > 0f
                && view.canShowPip()) {
            float windowAspect = (float) windowWidth / windowHeight;
            if (Math.abs(Math.log(windowAspect / view.mosaicScale)) > 0.06) {
                view.relayoutMosaic(true);
            }
        }
    }

    /**
     * Final step of a transition: removing tiles are released and detached, and the drawing order
     * must be rebuilt since children changed.
     */
    public final void clearRemovingTiles() {
        for (GroupCallTileView tile : removingTiles) {
            tile.release();
            removeView(tile);
        }
        removingTiles.clear();
        childOrderCache = null;
    }

    /**
     * Window changes are only followed while the activity is actually in picture-in-picture and
     * more than 1000 ms have passed since lastShownTime.
     */
    public final boolean canShowPip() {
        Activity activity = AndroidUtilities.findActivity(getContext());
        return activity != null
                && AndroidUtilities.isInPictureInPicture(activity)
                && SystemClock.elapsedRealtime() - lastShownTime > 1000;
    }

    /**
     * Positions one tile from its normalized rect; currentRect is derived from toRect, fromRect
     * and progress, then scaled to pixels.
     */
    public final void layoutTile(GroupCallTileView tile, int w, int h) {
        float p = progress;
        float[] rect = tile.currentRect;
        for (int i = 0; i < 4; i++) {
            rect[i] = com.google.android.recaptcha.internal.a_2.y(tile.toRect[i], tile.fromRect[i], p, tile.fromRect[i]);
        }

        // Edges at the view border (0 or 1) get no inset, inner edges get half the spacing, so two
        // tiles meeting at 0.5 of a 400px view with spacingPx 4 end at 198 and start at 202,
        // leaving a 4px gap.
        float half = spacingPx / 2f;
        int l = Math.round(rect[0] * w + (rect[0] > 0.001f ? half : 0));
        int t = Math.round(rect[1] * h + (rect[1] > 0.001f ? half : 0));
        int r = Math.round(rect[2] * w - (rect[2] < 0.999f ? half : 0));
        int b = Math.round(rect[3] * h - (rect[3] < 0.999f ? half : 0));
        // Width and height are clamped to at least 1 so a collapsed rect still gets a valid exact
        // measure spec.
        int cw = Math.max(1, r - l);
        int ch = Math.max(1, b - t);

        // Re-measuring only on size change or a pending layout request avoids a measure pass on
        // every animation frame.
        if (tile.getMeasuredWidth() != cw
                || tile.getMeasuredHeight() != ch
                || tile.isLayoutRequested()) {
            tile.measure(
                    MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY));
        }
        tile.layout(l, t, l + cw, t + ch);

        // Alpha moves linearly from fromAlpha to toAlpha; scale follows it from 0.8 at alpha 0 to
        // 1.0 at alpha 1, so fading tiles also shrink.
        float alpha = tile.fromAlpha + (tile.toAlpha - tile.fromAlpha) * progress;
        tile.setAlpha(alpha);
        float scale = 0.8f + 0.2f * alpha;
        tile.setScaleX(scale);
        tile.setScaleY(scale);
    }

    /**
     * Called on every animator frame and from onLayout; does nothing until the view has a size,
     * since rects are fractions of it.
     */
    public final void layoutAllTiles() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // Removing tiles are laid out too so they keep fading during the transition.
        for (GroupCallTileView tile : removingTiles) {
            layoutTile(tile, w, h);
        }
        for (GroupCallTileView tile : tiles) {
            layoutTile(tile, w, h);
        }
        invalidate();
    }

    /**
     * True when the window's shape is within about 6% of aspectRatio (|log| < 0.06); callers check
     * that heightPx is positive first.
     */
    public final boolean isAspectMatching(int widthPx, int heightPx) {
        return Math.abs(Math.log((float) widthPx / heightPx / aspectRatio))
                < 0.06;
    }

    /**
     * Recomputes the mosaic for the current tiles, stores new target rects and starts or skips the
     * transition.
     */
    public final void relayoutMosaic(boolean animate) {
        int n = tiles.size();
        float[] aspectRatios = new float[n];
        float[] weights = new float[n];
        int[] pinnedIndices = new int[n];
        boolean hasPendingAdmission = false;
        for (int i = 0; i < n; i++) {
            GroupCallTileView tile = tiles.get(i);
            float participantRatio = tile.videoAspectRatio;
            aspectRatios[i] = participantRatio;
            // Presentation tiles get double weight when MosaicCalculator shares space between
            // tiles.
            weights[i] = (tile.info != null && tile.info.isPresentation) ? 2.0f : 1.0f;
            // Tiles already on screen pass their own index as pinned, new ones pass -1.
            pinnedIndices[i] = tile.laidOut ? i : -1;
            // A tile is admitting when it was laid out without a video ratio and now has one.
            boolean admitting = tile.laidOut && tile.layoutAspectRatio <= 0 && participantRatio > 0;
            hasPendingAdmission |= admitting;
        }
        // A laid-out tile that has just got a video aspect ratio lets the mosaic choose a new aspect ratio.
        float pinnedAspect = hasPendingAdmission ? 0 : aspectRatio;

        MosaicResult mosaic = MosaicCalculator.compute(aspectRatios, weights, 0.45f, 2.35f, pinnedIndices, pinnedAspect);
        int w = getWidth();
        int h = getHeight();
        boolean sizedToWindow = false;
        // When the mosaic would keep the current aspect ratio but the PiP window has a different
        // shape, the mosaic is recomputed for the window's exact ratio and the window is left as
        // it is.
        if (Math.abs(mosaic.aspectRatio - aspectRatio) <= 0.001f
                && w > 0
                && h > 0
                && !isAspectMatching(w, h)
                && canShowPip()) {
            float windowRatio = (float) w / h;
            mosaic = MosaicCalculator.compute(aspectRatios, weights, windowRatio, windowRatio, pinnedIndices, 0);
            sizedToWindow = true;
        }
        mosaicScale = mosaic.aspectRatio;
        if (DebugFlags.logsEnabled) {
            FileLog.debug("group call pip: mosaic " + Arrays.toString(aspectRatios) + (sizedToWindow ? " in the window" : "") + " -> " + mosaic);
        }

        // Snapshot animation progress from each tile's visible rect so transitions restart smoothly
        float p = progress;
        // Freezing each tile's current position into fromRect lets a relayout that interrupts a
        // running transition continue from where tiles are on screen rather than jumping.
        for (GroupCallTileView tile : tiles) {
            for (int i = 0; i < 4; i++) {
                tile.fromRect[i] = com.google.android.recaptcha.internal.a_2.y(tile.toRect[i], tile.fromRect[i], p, tile.fromRect[i]);
            }
            tile.fromAlpha = com.google.android.recaptcha.internal.a_2.y(tile.toAlpha, tile.fromAlpha, p, tile.fromAlpha);
        }
        // Removing tiles keep their frozen rect as their target and only fade to alpha 0.
        for (GroupCallTileView tile : removingTiles) {
            for (int i = 0; i < 4; i++) {
                tile.fromRect[i] = com.google.android.recaptcha.internal.a_2.y(tile.toRect[i], tile.fromRect[i], p, tile.fromRect[i]);
            }
            tile.fromAlpha = com.google.android.recaptcha.internal.a_2.y(tile.toAlpha, tile.fromAlpha, p, tile.fromAlpha);
            System.arraycopy(tile.fromRect, 0, tile.toRect, 0, 4);
            tile.toAlpha = 0f;
        }

        ArrayList<GroupCallTileView> reordered = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            GroupCallTileView tile = tiles.get(i);
            // mosaic.rects is indexed by each tile's position before the reorder below, so rects
            // must be copied before tiles is rebuilt from mosaic.order.
            System.arraycopy(mosaic.rects, i * 4, tile.toRect, 0, 4);
            tile.toAlpha = 1.0f;
            tile.layoutAspectRatio = aspectRatios[i];
            // New tiles, or any tile when not animating, start at their target rect; with
            // animation they fade in from alpha 0, otherwise they appear fully opaque.
            if (!tile.laidOut || !animate) {
                System.arraycopy(tile.toRect, 0, tile.fromRect, 0, 4);
                tile.fromAlpha = animate ? 0.0f : 1.0f;
                tile.laidOut = true;
            }
        }
        for (int index : mosaic.order) {
            reordered.add(tiles.get(index));
        }
        tiles.clear();
        tiles.addAll(reordered);
        childOrderCache = null;

        // The window is resized only for a mosaic not fitted to it and differing by more than
        // 0.001 from the committed ratio.
        boolean sizeChanged = !sizedToWindow && Math.abs(mosaic.aspectRatio - aspectRatio) > 0.001f;
        if (sizeChanged) {
            aspectRatio = mosaic.aspectRatio;
            if (host.pipWindow != null) {
                host.pipWindow.updateLayout();
            }
        }
        updateTileSizes();

        // The old animator's listeners are removed before cancelling so its end callback does not
        // act on the new layout.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        layoutPending = false;
        AndroidUtilities.cancelRunOnUIThread(layoutRunnable);
        // With animation progress restarts at 0; when the window must first change shape the
        // animation waits up to 500 ms via layoutRunnable.
        if (animate) {
            progress = 0;
            if (sizeChanged && getWidth() > 0 && getHeight() > 0 && !isAspectMatching(getWidth(), getHeight())) {
                // Wait for the window to take the new aspect ratio; onSizeChanged starts the animation earlier if it does.
                layoutPending = true;
                AndroidUtilities.runOnUIThread(layoutRunnable, 500);
            } else {
                animateProgressIn();
            }
        } else {
            // Without animation the layout jumps to its end state and removing tiles are dropped
            // at once.
            progress = 1;
            clearRemovingTiles();
        }
        layoutAllTiles();
    }

    @Override
    public final int getChildDrawingOrder(int childCount, int drawIndex) {
        if (childOrderCache == null || childOrderCache.length != childCount) {
            int[] order = new int[childCount];
            int k = 0;
            for (GroupCallTileView tile : appearingTiles) {
                int index = indexOfChild(tile);
                if (index >= 0 && k < childCount) {
                    order[k++] = index;
                }
            }
            for (GroupCallTileView tile : removingTiles) {
                int index = indexOfChild(tile);
                if (index >= 0 && k < childCount) {
                    order[k++] = index;
                }
            }
            for (GroupCallTileView tile : tiles) {
                int index = indexOfChild(tile);
                if (index >= 0 && k < childCount) {
                    order[k++] = index;
                }
            }
            // Non-tile children are added in their child index order after all tiles.
            for (int i = 0; i < childCount && k < childCount; i++) {
                if (!(getChildAt(i) instanceof GroupCallTileView)) {
                    order[k++] = i;
                }
            }
            // If the lists and children disagree, for example a tile in a list that was never
            // added, the natural child order is used instead.
            if (k != childCount) {
                for (int i = 0; i < childCount; i++) {
                    order[i] = i;
                }
            }
            childOrderCache = order;
        }
        return childOrderCache[drawIndex];
    }

    /**
     * Runs the transition from progress 0 to 1 over 420 ms, laying out every tile on each frame;
     * any delayed relayout is cancelled because the animation now starts.
     */
    public final void animateProgressIn() {
        layoutPending = false;
        AndroidUtilities.cancelRunOnUIThread(layoutRunnable);

        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(420);
        animator.setInterpolator(Interpolators.DEFAULT);
        animator.addUpdateListener(valueAnimator -> {
            progress = (float) valueAnimator.getAnimatedValue();
            layoutAllTiles();
        });
        animator.addListener(new ViewAnimatorListener(this, 24));
        animator.start();
    }

    /**
     * Tears down all tiles, the overlay, scheduled runnables and the animator; does nothing when
     * already inactive, so repeated calls are harmless.
     */
    public final void reset() {
        if (!active) {
            return;
        }
        active = false;
        AndroidUtilities.cancelRunOnUIThread(refreshRunnable);
        overlay.release();
        layoutPending = false;
        AndroidUtilities.cancelRunOnUIThread(layoutRunnable);
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        for (GroupCallTileView tile : tiles) {
            tile.release();
            removeView(tile);
        }
        for (GroupCallTileView tile : removingTiles) {
            tile.release();
            removeView(tile);
        }
        for (GroupCallTileView tile : appearingTiles) {
            tile.release();
            removeView(tile);
        }
        tiles.clear();
        removingTiles.clear();
        appearingTiles.clear();
        progress = 1;
    }

    /**
     * Brings tiles in line with the call's visible participants, then refreshes video mode, names
     * and speaking levels of the mosaic tiles; returns early when inactive or when there is no
     * service or group call.
     */
    public final void updateParticipants(boolean animate) {
        if (!active) {
            return;
        }
        VoIPService voIPService = VoIPService.getSharedInstance();
        VoIPService callService = VoIPService.getSharedInstance();
        GroupCall call = callService != null ? callService.groupCall : null;
        if (voIPService == null || call == null) {
            return;
        }
        long selfId = voIPService.getSelfId();
        long now = SystemClock.elapsedRealtime();

        TextView status = statusText;
        micIcon.setImageResource(voIPService.isMicMute() ? R.drawable.msg_voice_muted : R.drawable.msg_voice_unmuted);

        overlay.update();

        // A changed PipState key makes the host window re-read its layout.
        long stateKey = PipState.getStateKey();
        if (stateKey != lastStateKey) {
            lastStateKey = stateKey;
            if (host.pipWindow != null) {
                host.pipWindow.updateLayout();
            }
        }

        // Status text shows one message for call state 5, another for every state other than 3,
        // and is hidden in state 3.
        int callState = voIPService.getCallState();
        if (callState == 5) {
            status.setText(LocaleController.getString(2131743254, null));
            status.setVisibility(View.VISIBLE);
        } else if (callState != 3) {
            status.setText(LocaleController.getString(2131743420, null));
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.GONE);
        }

        // The map keeps participant order and holds one entry per key, so duplicate keys collapse
        // to the later info.
        LinkedHashMap<String, GroupCallParticipantInfo> desired = new LinkedHashMap<>();
        for (Object item : GroupCallPipHost.getVisibleParticipants(selfId, call)) {
            GroupCallParticipantInfo info = (GroupCallParticipantInfo) item;
            desired.put(GroupCallPipHost.getKey(info), info);
        }
        // state is true when no participant should be shown; then only a placeholder avatar tile
        // is kept.
        boolean state = desired.isEmpty();

        boolean changed = false;
        // Only tiles with a video view are removed here; their extra remote sink is detached
        // before they join removingTiles to fade out. Walking backwards keeps indexes valid while
        // removing.
        for (int i = tiles.size() - 1; i >= 0; i--) {
            GroupCallTileView tile = tiles.get(i);
            boolean isRemoved;
            if (state) {
                isRemoved = tile.videoView != null;
            } else {
                isRemoved = tile.videoView != null && !desired.containsKey(tile.key);
            }
            if (isRemoved) {
                tiles.remove(i);
                VoIPService sinkService = VoIPService.getSharedInstance();
                TLRPC.GroupCallParticipant subscribed = tile.subscribedParticipant;
                if (subscribed != null && sinkService != null) {
                    sinkService.removeExtraRemoteSink(subscribed, tile.remoteSink, tile.remoteSinkTag);
                }
                tile.subscribedParticipant = null;
                removingTiles.add(tile);
                changed = true;
            }
        }

        // Appearing tiles that are no longer wanted are dropped immediately, since they were never
        // visible.
        for (int i = appearingTiles.size() - 1; i >= 0; i--) {
            GroupCallTileView tile = appearingTiles.get(i);
            if (!desired.containsKey(tile.key)) {
                appearingTiles.remove(i);
                tile.release();
                removeView(tile);
                childOrderCache = null;
            }
        }

        // With nothing to show, one placeholder tile with key "avatar" and no info is added when
        // the mosaic is empty.
        if (state) {
            if (tiles.isEmpty()) {
                GroupCallTileView tile = new GroupCallTileView(host, getContext(), "avatar", null);
                tiles.add(tile);
                addView(tile);
                changed = true;
            }
        } else {
            // Each wanted participant reuses an existing tile from tiles or appearingTiles by key
            // and gets its fresh info, or gets a new tile.
            for (GroupCallParticipantInfo info : desired.values()) {
                String key = GroupCallPipHost.getKey(info);
                GroupCallTileView tile = null;
                for (GroupCallTileView candidate : tiles) {
                    if (TextUtils.equals(candidate.key, key)) {
                        tile = candidate;
                        break;
                    }
                }
                if (tile == null) {
                    for (GroupCallTileView candidate : appearingTiles) {
                        if (TextUtils.equals(candidate.key, key)) {
                            tile = candidate;
                            break;
                        }
                    }
                }
                if (tile == null) {
                    tile = new GroupCallTileView(host, getContext(), key, info);
                    // When animate is true new tiles join the mosaic directly; otherwise they wait
                    // invisibly in appearingTiles.
                    if (animate) {
                        tiles.add(tile);
                        addView(tile);
                        changed = true;
                    } else {
                        // Remember when the tile appeared; it joins the mosaic once its video size is known or after a timeout
                        tile.appearTime = now;
                        tile.setAlpha(0);
                        appearingTiles.add(tile);
                        addView(tile);
                    }
                } else {
                    tile.info = info;
                }
            }
        }

        // Move appearing tiles into the mosaic once their video size is known or they waited long enough
        for (int i = 0; i < appearingTiles.size(); i++) {
            GroupCallTileView tile = appearingTiles.get(i);
            tile.updateVideoAspect(false);
            // An appearing tile joins once its video ratio is known or 2000 ms have passed, e.g.
            // appeared at 10000 and now is 12000; i is decremented so the next element is not
            // skipped after removal.
            if (tile.videoAspectRatio > 0 || now - tile.appearTime >= 2000) {
                appearingTiles.remove(i);
                tiles.add(tile);
                childOrderCache = null;
                i--;
                changed = true;
            }
        }

        // When any mosaic tile has a video view, tiles without one, including the placeholder, are
        // moved to removingTiles.
        if (!state) {
            boolean keepColon = false;
            for (GroupCallTileView tile : tiles) {
                keepColon |= tile.videoView != null;
            }
            for (int i = tiles.size() - 1; i >= 0 && keepColon; i--) {
                GroupCallTileView tile = tiles.get(i);
                if (tile.videoView == null) {
                    tiles.remove(i);
                    removingTiles.add(tile);
                    changed = true;
                }
            }
        }

        // A changed video aspect ratio relayouts the mosaic unless a video tile is still waiting for its size
        boolean ratioChanged = false;
        boolean deferring = false;
        // A ratio counts as changed when a tile gains or loses one or when it moves by more than
        // |log| 0.1, e.g. 1.778 to 1.333 gives 0.288.
        for (GroupCallTileView tile : tiles) {
            tile.updateVideoAspect(true);
            boolean hadRatio = tile.layoutAspectRatio > 0;
            boolean hasRatio = tile.videoAspectRatio > 0;
            if (hadRatio != hasRatio
                    || hasRatio && Math.abs(Math.log(tile.videoAspectRatio / tile.layoutAspectRatio)) > 0.1f) {
                ratioChanged = true;
            }
            // A video tile started under 2000 ms ago without a known ratio holds back a ratio-only
            // relayout so the mosaic is not rebuilt twice.
            if (!hasRatio && tile.videoView != null && now - tile.videoStartTime < 2000) {
                deferring = true;
            }
        }
        // relayoutMosaic gets the inverse of animate: a caller passing true always forces an
        // unanimated relayout, while with false only real changes relayout, with animation.
        if ((ratioChanged && !deferring) || changed || animate) {
            relayoutMosaic(!animate);
        }

        long lastSpeakerUserId = 0;
        long lastSpeakTime = 0;
        // Picks the speaking participant with the latest lastSpeakTime, ignoring the local user.
        for (int i = 0; i < call.speakingParticipants.size(); i++) {
            TLRPC.GroupCallParticipant p = call.speakingParticipants.valueAt(i);
            long userId = call.speakingParticipants.keyAt(i);
            if (p != null && userId != selfId && (lastSpeakerUserId == 0 || p.lastSpeakTime > lastSpeakTime)) {
                lastSpeakTime = p.lastSpeakTime;
                lastSpeakerUserId = userId;
            }
        }
        // Without a current speaker, the first mosaic tile's peer is remembered instead, when it
        // has participant info.
        if (lastSpeakerUserId != 0) {
            lastSpeakerId = lastSpeakerUserId;
        } else if (!state && !tiles.isEmpty() && tiles.get(0).info != null) {
            lastSpeakerId = ChatObject.getPeerId(tiles.get(0).info.participant.peer);
        }

        // Tiles without info show the current speaker, else the remembered speaker if still in the
        // call, else the chat itself as a negative peer id.
        long fallbackId = lastSpeakerUserId;
        if (fallbackId == 0) {
            if (lastSpeakerId != 0 && call.participants.get(lastSpeakerId) != null) {
                fallbackId = lastSpeakerId;
            } else {
                fallbackId = -voIPService.getChat().id;
            }
        }
        for (GroupCallTileView tile : tiles) {
            // Tiles are subscribed lazily here; subscribedParticipant stays null after a tile is
            // moved out of the mosaic.
            if (tile.subscribedParticipant == null) {
                tile.subscribe();
            }
            // Video is shown while frames keep arriving, within 1500 ms of the last one.
            boolean isGettingToDisplay =
                    tile.videoView != null
                            && tile.subscribedParticipant != null
                            && tile.videoView.renderer.isFirstFrameRendered()
                            && now - tile.lastFrameTime < 1500;
            // Before the first frame, video mode is kept for 1200 ms after start as long as the
            // participant's video or presentation exists and is not paused, so the avatar does not
            // flash in.
            boolean isPendingDisplay =
                    tile.videoView != null
                            && tile.subscribedParticipant != null
                            && !tile.videoView.renderer.isFirstFrameRendered()
                            && tile.info != null
                            && (tile.info.isPresentation
                                            ? tile.info.participant.presentation
                                            : tile.info.participant.video) != null
                            && !(tile.info.isPresentation
                                            ? tile.info.participant.presentation
                                            : tile.info.participant.video)
                                    .paused
                            && now - tile.videoStartTime < 1200;
            boolean videoMode = isGettingToDisplay || isPendingDisplay;
            // The avatar is hidden or shown only when the mode flips, which also limits the log
            // line to transitions.
            if (tile.showingVideo != videoMode) {
                tile.showingVideo = videoMode;
                tile.avatarView.setVisibility(videoMode ? View.GONE : View.VISIBLE);
                if (DebugFlags.logsEnabled && tile.videoView != null) {
                    long sinceLastFrame =
                            tile.lastFrameTime == 0 ? -1 : SystemClock.elapsedRealtime() - tile.lastFrameTime;
                    FileLog.debug(
                            "group call pip: "
                                    + tile.key
                                    + (videoMode ? " video" : " avatar")
                                    + ", last frame "
                                    + sinceLastFrame
                                    + " ms ago, subscribed "
                                    + (tile.subscribedParticipant != null)
                                    + ", rendered "
                                    + tile.videoView.renderer.isFirstFrameRendered());
                }
                tile.invalidate();
            }

            // Peer lookups and text updates run only when the shown peer changes; shownPeerId
            // caches the last one.
            long targetId = tile.info != null ? ChatObject.getPeerId(tile.info.participant.peer) : fallbackId;
            if (targetId != tile.shownPeerId) {
                tile.shownPeerId = targetId;
                MessagesController controller =
                        MessagesController.getInstance(voIPService.getAccount());
                String title = "";
                TLObject entity = null;
                // Positive ids are looked up as users, others as chats by negated id; a missing
                // chat leaves an empty title and null avatar object.
                if (DialogIds.isUser(targetId)) {
                    TLRPC.User user = controller.getUser(targetId);
                    title = UserNames.getName(user);
                    entity = user;
                } else {
                    TLRPC.Chat chat = controller.getChat(-targetId);
                    if (chat != null) {
                        title = chat.title;
                        entity = chat;
                    }
                }
                tile.avatarView.setObject(entity);
                tile.nameText.setText(title);
            }

            TLRPC.GroupCallParticipant participant =
                    call.participants.get(targetId);
            boolean needAnimation = participant != null && call.speakingParticipants.getOrDefault(null, targetId) != null;
            GroupCallAvatarView av = tile.avatarView;
            float amplitude = needAnimation ? participant.amplitude : 0;
            // Amplitude is scaled by 15/80 and clamped to 0..1, so 2 gives 0.375 and 6 gives 1;
            // non-speaking tiles get 0.
            float level = Math.min(1.0f, Math.max(0.0f, amplitude * 15.0f / 80.0f));
            av.speaking = needAnimation;
            av.level = level;
            av.invalidate();
            // The tile is invalidated only when its speaking flag flips, while the avatar is
            // redrawn on each update for the level.
            if (tile.speaking != needAnimation) {
                tile.speaking = needAnimation;
                tile.invalidate();
            }
        }
    }

    /**
     * Computes each tile's target size from its final rect, enlarged to cover the slot at the
     * video's aspect ratio; a 200x100 slot with ratio 1.5 becomes 200x133, a 100x200 slot becomes
     * 300x200.
     */
    public final void updateTileSizes() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        for (GroupCallTileView tile : tiles) {
            int sw = Math.round((tile.toRect[2] - tile.toRect[0]) * w);
            int sh = Math.round((tile.toRect[3] - tile.toRect[1]) * h);
            sw = Math.max(1, sw);
            sh = Math.max(1, sh);
            float ratio = tile.videoAspectRatio;
            if (ratio > 0) {
                if ((float) sw / sh > ratio) {
                    sh = Math.round(sw / ratio);
                } else {
                    sw = Math.round(sh * ratio);
                }
            }
            // requestLayout is issued only when the target size changes.
            if (sw != tile.targetWidth || sh != tile.targetHeight) {
                tile.targetWidth = sw;
                tile.targetHeight = sh;
                tile.requestLayout();
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int margin = AndroidUtilities.dp(6);
        micIcon.layout(
                margin, margin, margin + micIcon.getMeasuredWidth(), margin + micIcon.getMeasuredHeight());

        int tx = (r - l - statusText.getMeasuredWidth()) / 2;
        int ty = AndroidUtilities.dp(8);
        statusText.layout(
                tx, ty, tx + statusText.getMeasuredWidth(), ty + statusText.getMeasuredHeight());

        overlay.layout(0, 0, r - l, b - t);

        layoutAllTiles();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        micIcon.measure(
                MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(28), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(28), MeasureSpec.EXACTLY));

        // Status text is measured exactly 64dp narrower than the view, clamped at 0, with free
        // height.
        statusText.measure(
                MeasureSpec.makeMeasureSpec(
                        Math.max(0, width - AndroidUtilities.dp(64)), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        overlay.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTileSizes();
        if (layoutPending && w > 0 && h > 0 && isAspectMatching(w, h)) {
            post(layoutRunnable);
        } else if (!layoutPending) {
            // Check later whether the new size still fits the mosaic's aspect ratio
            post(new LayoutRunnable(this, 0));
        }
    }

    @Override
    public final void onViewAdded(View child) {
        super.onViewAdded(child);
        childOrderCache = null;
    }

    @Override
    public final void onViewRemoved(View child) {
        super.onViewRemoved(child);
        childOrderCache = null;
    }
}
