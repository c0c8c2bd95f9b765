/*
 * Coordinates vertical nested scrolling and touch dispatch for one of two hosts: the constructor
 * picks the host and sets mode to match. With a pager host, the current page's list takes scroll
 * deltas reported by listContainer, depending on how far the page has moved from the top and
 * whether the header is expanded. With a sheet host, scroll moves between the outer listView and
 * the inner list from getInnerListView, and each touch goes first to the sheet's
 * GestureController, then to its touch forwarder, then to the children. scrollByConsumed sets
 * ignoreScroll around its own scrolls so the nested callbacks those scrolls raise return early.
 * scrollHelper holds the values that r records and k clears.
 */
package org.telegram.ui;

import android.content.Context;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.LinkedHashMap;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.ActionBarTheme;
import org.telegram.ui.Components.BaseFrameLayout;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.ScrollDeltaListener;
import org.telegram.ui.Components.ScrollRecyclerView;
import org.telegram.ui.Wallet.ActionState;
import org.telegram.ui.Wallet.GestureController;
import org.telegram.ui.Wallet.PressRunnable;
import org.telegram.ui.Wallet.ReleaseRunnable;
import org.telegram.ui.Wallet.ScrollSheet;
import org.telegram.ui.Wallet.SheetTouchForwarder;
import org.telegram.ui.Wallet.TouchTarget;

public final class ScrollSheetTouchHandler extends BaseFrameLayout implements r0.l_2 {
    // 0 when hosted by a PagerController, 1 when hosted by a ScrollSheet
    public final int mode;
    /**
     * Every mode-specific branch casts this to PagerController (mode 0) or ScrollSheet (mode 1),
     * so it must match the constructor that set mode.
     */
    public final ActionBarHost host;
    /**
     * Slot b holds the value recorded for type 1 in sheet mode. Slot a holds every other type, and
     * in pager mode it holds every type.
     */
    public final d2.t0_2 scrollHelper;
    /**
     * In sheet mode this is true only while scrollByConsumed runs, which makes l and s return at
     * once. In pager mode it starts true, and onLayout hands it to onLayoutFinished on the first
     * changed layout and then clears it.
     */
    public boolean ignoreScroll;

    /**
     * Sheet mode: ignoreScroll keeps its default of false, so scroll hand-off works from the
     * start.
     */
    public ScrollSheetTouchHandler(ScrollSheet host, Context context) {
        super(context, null);
        this.mode = 1;
        this.host = host;
        this.scrollHelper = new d2.t0_2();
    }

    private final void onNestedScrollIgnored(View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {}

    private final void onStopNestedScrollIgnored(View view) {}

    /**
     * Clears the scrollHelper slot that r filled for the same type: slot b for type 1, otherwise
     * slot a. Pager mode always clears slot a.
     */
    @Override
    public final void k(int n, View view) {
        switch (this.mode) {
            case 0:
                this.scrollHelper.a = 0;
                return;
            default:
                if (n == 1) this.scrollHelper.b = 0;
                else this.scrollHelper.a = 0;
                // In sheet mode the forwarder's release runnable is reposted on its target.
                // Removing it first means only one pending copy exists. dispatchTouchEvent takes
                // the same step after ACTION_UP.
                SheetTouchForwarder forwarder = ((ScrollSheet) this.host).touchForwarder;
                if (forwarder != null) {
                    ReleaseRunnable release = forwarder.releaseRunnable;
                    View target = forwarder.target;
                    if (target != null) {
                        target.removeCallbacks(release);
                        forwarder.target.post(release);
                    }
                }
                return;
        }
    }

    /**
     * Takes vertical scroll that view left over and writes the part taken into consumed[1].
     */
    @Override
    public final void l(View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        switch (this.mode) {
            case 0:
                PagerController pager_controller = (PagerController) this.host;
                try {
                    // Pager mode: only listContainer's leftovers count, and only while the page is
                    // attached to the window.
                    if (view != pager_controller.listContainer) return;
                    View base_page = pager_controller.pageView;
                    if (base_page == null || !base_page.isAttachedToWindow()) return;
                    RecyclerView recycler = pager_controller.pageView.getCurrentListView();
                    int child_y = pager_controller.pageView.getTop();
                    // The leftover goes to the current list only when the page's top is exactly 0.
                    // For example, dyUnconsumed 30 with top 0 sets consumed[1] to 30 and scrolls
                    // the list by 30. Any other top leaves the leftover unclaimed.
                    if (recycler == null || child_y != 0) {
                        return;
                    }
                    // Pager mode assigns consumed[1] rather than adding to it, so any amount
                    // already stored there is replaced.
                    consumed[1] = dyUnconsumed;
                    recycler.scrollBy(0, dyUnconsumed);
                    return;
                } catch (Throwable e) {
                    FileLog.error(e);
                    AndroidUtilities.runOnUIThread(new ScrollRunnable(this, 20));
                    return;
                }
            default:
                final ScrollSheet rssheet = (ScrollSheet) this.host;
                // Set while scrollByConsumed is scrolling, so the scroll it causes is not passed
                // on again.
                if (this.ignoreScroll) return;
                if (dyUnconsumed == 0) return;
                RecyclerListView recycler = rssheet.getInnerListView();
                if (recycler == null) return;
                // The outer listView's leftover moves down into the inner list only once isAtTop
                // holds. The inner list's leftover moves up to the outer list only when it is
                // negative. The amount actually moved is added to what the caller already stored.
                if (view == rssheet.listView && this.isAtTop()) {
                    consumed[1] += this.scrollByConsumed(recycler, dyUnconsumed);
                } else if (view == recycler && dyUnconsumed < 0) {
                    consumed[1] += this.scrollByConsumed(rssheet.listView, dyUnconsumed);
                }
                return;
        }
    }

    /**
     * Sheet mode sends this through l with a scratch array, so the amount l consumes is dropped.
     * Pager mode ignores the call.
     */
    @Override
    public final void n(View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        switch (this.mode) {
            case 0:
                break;
            default:
                this.l(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, new int[2]);
                break;
        }
    }

    /**
     * Pager mode needs a page and n equal to exactly 2. Sheet mode only needs bit 2 set, so a
     * value of 3 is accepted in sheet mode and refused in pager mode.
     */
    @Override
    public final boolean o(View view, View view2, int n, int n2) {
        switch (this.mode) {
            case 0:
                return ((PagerController) this.host).pageView != null && n == 2;
            default:
                return (n & 2) != 0;
        }
    }

    @Override
    public void onLayout(boolean b, int l, int t, int r, int b2) {
        switch (this.mode) {
            case 0:
                PagerController pager = (PagerController) this.host;
                super.onLayout(b, l, t, r, b2);
                // On a changed layout, onLayoutFinished receives the current flag, and the flag is
                // then cleared, so only the first changed layout after construction reports true.
                // Any other layout pass asks the pager to update its scroll state.
                if (b) {
                    pager.onLayoutFinished(this.ignoreScroll);
                    this.ignoreScroll = false;
                    return;
                }
                pager.updateScrollState(true);
                return;
            default:
                super.onLayout(b, l, t, r, b2);
                return;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (this.mode) {
            case 1:
                // The sheet height is three quarters of the height spec size. For example, 2000 px
                // gives 1500 px, and the fractional part is cut off by the int cast.
                int sheetHeight = (int) (View.MeasureSpec.getSize(heightMeasureSpec) * 0.75f);
                ScrollSheet rssheet = (ScrollSheet) this.host;
                // Header and footer are asked to lay out again only when the height actually
                // changes, not on every measure pass. This happens before super.onMeasure measures
                // the children.
                if (rssheet.sheetHeight != sheetHeight) {
                    rssheet.sheetHeight = sheetHeight;
                    View view = rssheet.headerView;
                    if (view != null) {
                        view.requestLayout();
                    }
                    View view2 = rssheet.footerView;
                    if (view2 != null) {
                        view2.requestLayout();
                    }
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
        }
    }

    /**
     * True when the view that holds scrollChild has its top at or above the outer list's top
     * padding. For example, padding 100 with parent top 80 gives true. It is false if scrollChild
     * is null or its parent is not a View.
     */
    public boolean isAtTop() {
        ScrollSheet rs_sheet = (ScrollSheet) this.host;

        RecyclerListView list = rs_sheet.listView;
        View scroll_child = rs_sheet.scrollChild;
        return scroll_child != null && scroll_child.getParent() instanceof View && ((View) rs_sheet.scrollChild.getParent()).getTop() <= list.getPaddingTop();
    }

    /**
     * Sheet mode: only a fling from the inner list is offered to the touch forwarder, with
     * velocities truncated to int, and the forwarder's answer is returned as the consumed result.
     * Any other view, or a missing forwarder, returns false.
     */
    @Override
    public boolean onNestedPreFling(View view, float velocityX, float velocityY) {
        switch (this.mode) {
            case 1:
                ScrollSheet rs_sheet = (ScrollSheet) this.host;
                RecyclerListView list = rs_sheet.getInnerListView();
                return view == list && rs_sheet.touchForwarder != null && rs_sheet.touchForwarder.fling((int) velocityX, (int) velocityY);
            default:
                return super.onNestedPreFling(view, velocityX, velocityY);
        }
    }

    /**
     * Pager mode does not pass the stop up to super. Sheet mode does.
     */
    @Override
    public void onStopNestedScroll(View view) {
        switch (this.mode) {
            case 0:
                break;
            default:
                super.onStopNestedScroll(view);
                break;
        }
    }

    /**
     * Records n in the slot picked by n2: b for type 1, otherwise a. Pager mode always uses a. k
     * clears the same slot.
     */
    @Override
    public final void r(View view, View view2, int n, int n2) {
        switch (this.mode) {
            case 0:
                this.scrollHelper.a = n;
                return;
            default:
        }
        if (n2 == 1) this.scrollHelper.b = n;
        else this.scrollHelper.a = n;
    }

    /**
     * Sheet mode computes the axes from what r recorded, not from the frame layout's own state.
     */
    @Override
    public int getNestedScrollAxes() {
        switch (this.mode) {
            case 1:
                return this.scrollHelper.b();
            default:
                return super.getNestedScrollAxes();
        }
    }

    /**
     * Runs before view scrolls by dy and writes the part this class takes into consumed[1].
     */
    @Override
    public final void s(View view, int n, int dy, int[] consumed, int type) {
        switch (this.mode) {
            case 0:
                PagerController pager_controller = (PagerController) this.host;
                if (view != pager_controller.listContainer) return;
                View base_page = pager_controller.pageView;
                if (base_page == null || !base_page.isAttachedToWindow()) return;
                ActionBarTheme action_bar = PagerController.getActionBarTheme(pager_controller);
                // Only while an action bar theme exists and the header is expanded does pager mode
                // claim scroll for the page itself.
                boolean manual_decelerate = action_bar != null && PagerController.getHeaderState(pager_controller).expanded;
                boolean consumed_by_self = false;
                int child_y = pager_controller.pageView.getTop();
                // A negative dy with the page top at or above 0 lets the current list move first.
                // Note that n is reused here to hold an adapter position from the layout manager.
                if (dy < 0) {
                    if (child_y <= 0) {
                        ScrollRecyclerView recycler = pager_controller.pageView.getCurrentListView();
                        if (recycler != null) {
                            n = ((u4.a0_2) recycler.getLayoutManager()).L0();
                            if (n != -1) {
                                int firstTop = -1;
                                u4.b1_2 vh = recycler.findViewHolder(n);

                                if (vh != null) {
                                    firstTop = vh.a.getTop();
                                }

                                int paddingTop = recycler.getPaddingTop();
                                // The list takes the scroll unless position 0 sits exactly at the
                                // top padding. Past position 0, it claims all of dy. At position 0
                                // it claims only the gap left. For example, dy -50, first top 80
                                // and padding 100 gives max(-50, -20), so 20 px are claimed.
                                // scrollBy still receives the full dy.
                                if (firstTop != paddingTop || n != 0) {
                                    if (n != 0) consumed[1] = dy;
                                    else consumed[1] = Math.max(dy, firstTop - paddingTop);

                                    recycler.scrollBy(0, dy);
                                    consumed_by_self = true;
                                }
                            }
                        }
                    }
                    // If the header is expanded and the list did not move, the page top being
                    // above 0 leaves exactly that offset unclaimed. For example, dy -50 with top
                    // -20 claims -30. With dy -10 and top -20, it claims 0.
                    if (manual_decelerate) {
                        if (consumed_by_self || child_y >= 0) consumed[1] = dy;
                        else consumed[1] = dy - Math.max(child_y, dy);
                    }
                } else {
                    // Zero or positive dy is claimed in full unless the page top is below 0. The
                    // claimed amount then scrolls the current list, so a dy of 0 does nothing.
                    if (manual_decelerate) {
                        RecyclerView recycler = pager_controller.pageView.getCurrentListView();
                        consumed[1] = dy;

                        if (child_y > 0) consumed[1] = 0;
                        if (recycler != null && consumed[1] > 0) recycler.scrollBy(0, consumed[1]);
                    }
                }
                return;
            default:
                final ScrollSheet rssheet = (ScrollSheet) this.host;
                if (this.ignoreScroll) return;
                RecyclerListView recycler = rssheet.getInnerListView();
                if (recycler == null) return;

                // A touch-driven move (type 0) on either list while the forwarder is active sets
                // flingPending on the forwarder.
                if (dy != 0 && type == 0) {
                    if (view == rssheet.listView || view == recycler) {
                        if (rssheet.touchForwarder != null && rssheet.touchForwarder.active) {
                            rssheet.touchForwarder.flingPending = true;
                        }
                    }
                }
                // Before the child scrolls, upward movement (dy < 0) on the outer list goes to the
                // inner list once at top, and downward movement on the inner list goes to the
                // outer list. This is the opposite direction split from the leftover handling in
                // l.
                if (view == rssheet.listView && dy < 0 && this.isAtTop()) {
                    consumed[1] += this.scrollByConsumed(recycler, dy);
                } else if (view == recycler && dy > 0) {
                    consumed[1] += this.scrollByConsumed(rssheet.listView, dy);
                }
                return;
        }
    }

    /**
     * Pager mode starts with ignoreScroll true so that the first changed layout reports true to
     * onLayoutFinished.
     */
    public ScrollSheetTouchHandler(PagerController host, Context context) {
        super(context, null);
        this.mode = 0;
        this.host = host;
        this.ignoreScroll = true;
        this.scrollHelper = new d2.t0_2();
    }

    /**
     * Scrolls list by dy and returns whatever the attached ScrollDeltaListener wrote into
     * consumed[0] during that call. ignoreScroll is raised first, so the nested callbacks
     * triggered by scrollBy return early in l and s. The finally block detaches the listener and
     * lowers the flag even if scrollBy throws. The flag always ends false, whatever its earlier
     * value.
     */
    public int scrollByConsumed(final RecyclerListView list, final int dy) {
        final int[] consumed = {0};
        final ScrollDeltaListener listener = new ScrollDeltaListener(consumed, 10);
        this.ignoreScroll = true;
        list.addScrollListener(listener);
        try {
            list.scrollBy(0, dy);
        } finally {
            if (list.scrollListeners != null) {
                list.scrollListeners.remove(listener);
            }
            this.ignoreScroll = false;
        }
        return consumed[0];
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (this.mode) {
            case 1:
                ScrollSheet sheet = (ScrollSheet) this.host;

                // The gesture controller sees each event first. If it claims the event, the event
                // goes neither to the forwarder nor to the children. It is skipped while disabled,
                // and while the parent's action state is active unless a touch is already being
                // tracked or pending.
                GestureController controller = sheet.gestureController;
                if (controller != null) {
                    PressRunnable tapRunnable = controller.tapTimeoutRunnable;
                    LinkedHashMap targets = controller.targets;
                    PressRunnable longPressRunnable = controller.longPressRunnable;
                    boolean intercepted = false;
                    if (!controller.disabled) {
                        ActionState actionState = controller.parent.actionState;
                        if (actionState == null || !actionState.active || controller.tracking || controller.pendingTouch) {
                            // When touch is blocked, a transition runs or touch is disabled, the
                            // event is claimed only if a drag is already being tracked.
                            if (!controller.touchBlocked && !controller.transitionRunning && controller.isTouchEnabled()) {
                                if (controller.dirty) {
                                    controller.refresh();
                                }
                                int actionMasked = event.getActionMasked();
                                // On ACTION_DOWN, pending callbacks and all per-gesture flags are
                                // reset, and the first pointer becomes the one followed for the
                                // rest of the gesture.
                                if (actionMasked == MotionEvent.ACTION_DOWN) {
                                    controller.removeCallbacks(longPressRunnable);
                                    controller.removeCallbacks(tapRunnable);
                                    controller.touchedTarget = null;
                                    controller.longPressFired = false;
                                    controller.handleTouched = false;
                                    controller.transforming = false;
                                    controller.dragStarted = false;
                                    controller.pendingTouch = false;
                                    controller.tracking = false;
                                    controller.activePointerId = event.getPointerId(0);
                                    float x = event.getX();
                                    float y = event.getY();
                                    // touch point mapped into the controller's content coordinates
                                    float[] point = {x, y};
                                    controller.touchMatrix.mapPoints(point);

                                    // check the handles on both sides of the selected target
                                    boolean handleHit = false;
                                    TouchTarget selected = controller.selectedTarget;
                                    // The two handles of a selected type-2 target lie on either
                                    // side of its centre (offset included), at half its size plus
                                    // 9dp, along its rotation. For example, a 100dp target puts
                                    // them 59dp from centre. A touch within 22dp of a handle,
                                    // measured in view coordinates, selects it.
                                    if (selected != null && selected.type == 2) {
                                        float handleOffset = controller.getTargetSize(selected) * 0.5F + AndroidUtilities.dp(9.0F);
                                        double angle = Math.toRadians(selected.rotation.value);
                                        for (int side = -1; side <= 1; side += 2) {
                                            float centerX = selected.x.value + selected.offsetX.value;
                                            float distance = side * handleOffset;
                                            float handleX = (float) Math.cos(angle) * distance + centerX;
                                            float centerY = selected.y.value + selected.offsetY.value;
                                            float[] handle = controller.toViewPoint(handleX, distance * (float) Math.sin(angle) + centerY);
                                            if (Utilities.distance(x, y, handle[0], handle[1]) < AndroidUtilities.dp(22.0F)) {
                                                handleHit = true;
                                                break;
                                            }
                                        }
                                    }
                                    controller.handleTouched = handleHit;

                                    TouchTarget hit;
                                    if (handleHit) {
                                        hit = controller.selectedTarget;
                                    } else {
                                        // Without a handle hit, the mapped point is tested against
                                        // every type-2 target's centre within 0.44 of its size. On
                                        // overlap, the highest order wins.
                                        float mappedX = point[0];
                                        float mappedY = point[1];
                                        hit = null;
                                        // topmost target of type 2 under the touch point
                                        for (TouchTarget candidate : (Collection<TouchTarget>) targets.values()) {
                                            if (candidate.type == 2
                                                    && Utilities.distance(mappedX, mappedY, candidate.x.value, candidate.y.value) < controller.getTargetSize(candidate) * 0.44F) {
                                                if (hit == null || candidate.order > hit.order) {
                                                    hit = candidate;
                                                }
                                            }
                                        }
                                    }
                                    controller.touchedTarget = hit;
                                    // A touch that neither grabs a handle nor hits the selected
                                    // target clears the selection.
                                    if (!controller.handleTouched && hit != controller.selectedTarget) {
                                        controller.selectedTarget = null;
                                        controller.refresh();
                                    }
                                    TouchTarget touched = controller.touchedTarget;
                                    // targetHit is true only for a handle or a type-2 hit.
                                    // Otherwise the first target in map order whose bounds hold
                                    // the raw point ends the search. It becomes the touched target
                                    // only if draggable, with touchInCenter true when the point is
                                    // inside the middle 70% of its bounds on both axes.
                                    controller.targetHit = touched != null;
                                    if (touched == null) {
                                        for (TouchTarget candidate : (Collection<TouchTarget>) targets.values()) {
                                            RectF bounds = controller.getTargetBounds(candidate);
                                            if (bounds != null && bounds.contains(x, y)) {
                                                if (GestureController.isDraggable(candidate)) {
                                                    controller.touchInCenter = Math.abs(x - bounds.centerX()) < bounds.width() * 0.35F
                                                            && Math.abs(y - bounds.centerY()) < bounds.height() * 0.35F;
                                                    controller.touchedTarget = candidate;
                                                }
                                                break;
                                            }
                                        }
                                    }

                                    TouchTarget target = controller.touchedTarget;
                                    // Only type 0 and type 2 targets start a gesture. The start
                                    // position, rotation and scale come from each animated value's
                                    // target, and a fresh velocity tracker replaces any old one.
                                    if (target != null && (target.type == 0 || target.type == 2)) {
                                        controller.downX = x;
                                        controller.downY = y;
                                        SystemClock.uptimeMillis();
                                        controller.startType = target.type;
                                        controller.startX = target.x.target;
                                        controller.startY = target.y.target;
                                        controller.startRotation = target.rotation.target;
                                        controller.startScale = target.scale.target;
                                        VelocityTracker tracker = controller.velocityTracker;
                                        if (tracker != null) {
                                            tracker.recycle();
                                        }
                                        controller.velocityTracker = VelocityTracker.obtain();
                                        controller.velocityTracker.addMovement(event);
                                        // A handle press resets rotation tracking and raises the
                                        // target's order above every other target so it draws on
                                        // top. Any other press arms the long-press runnable after
                                        // 450 ms for a hit or 500 ms otherwise.
                                        if (controller.handleTouched) {
                                            controller.prevAngle = Float.NaN;
                                            controller.prevDistance = Float.NaN;
                                            controller.angleDelta = 0.0F;
                                            controller.baseRotation = target.rotation.target;
                                            controller.snapped = false;
                                            target.order = ++controller.orderCounter;
                                            controller.transformTarget(target, x, y);
                                        } else {
                                            controller.postDelayed(longPressRunnable, controller.targetHit ? 450L : 500L);
                                        }
                                        // A hit is tracked at once and the parent may not
                                        // intercept. Otherwise the touch stays pending for 170 ms
                                        // and is passed on, so scrolling still works.
                                        if (controller.targetHit) {
                                            controller.tracking = true;
                                            controller.getParent().requestDisallowInterceptTouchEvent(true);
                                            controller.refresh();
                                            intercepted = true;
                                        } else {
                                            controller.pendingTouch = true;
                                            controller.postDelayed(tapRunnable, 170L);
                                            intercepted = false;
                                        }
                                    } else {
                                        controller.touchedTarget = null;
                                        intercepted = false;
                                    }
                                } else if (controller.tracking || controller.pendingTouch) {
                                    VelocityTracker tracker = controller.velocityTracker;
                                    if (tracker != null) {
                                        tracker.addMovement(event);
                                    }
                                    int pointerIndex = event.findPointerIndex(controller.activePointerId);
                                    boolean pointerUp = actionMasked == MotionEvent.ACTION_POINTER_UP
                                            && event.getPointerId(event.getActionIndex()) == controller.activePointerId;
                                    // If the followed pointer is gone from the event, the gesture
                                    // is cancelled or ended with no velocity, and the event is
                                    // claimed.
                                    if (pointerIndex < 0) {
                                        if (controller.pendingTouch) {
                                            controller.cancelPendingTouch();
                                        } else {
                                            controller.endTouch(0.0F, 0.0F, true);
                                        }
                                        intercepted = true;
                                    } else {
                                        float x = event.getX(pointerIndex);
                                        float y = event.getY(pointerIndex);
                                        if (controller.pendingTouch) {
                                            // Past touch slop, a pending touch in the centre of a
                                            // type-0 target becomes a drag. Children get a
                                            // synthetic cancel through the delegate container, so
                                            // the lists stop tracking this touch. Any other
                                            // movement past slop drops the pending state and lets
                                            // the event through.
                                            if (actionMasked == MotionEvent.ACTION_MOVE && Utilities.distance(x, y, controller.downX, controller.downY)
                                                    > ViewConfiguration.get(controller.getContext()).getScaledTouchSlop()) {
                                                if (controller.touchInCenter && controller.touchedTarget.type == 0) {
                                                    controller.pendingTouch = false;
                                                    controller.tracking = true;
                                                    controller.removeCallbacks(tapRunnable);
                                                    ((ScrollSheetTouchHandler) controller.delegate.container).cancelTouch();
                                                    controller.getParent().requestDisallowInterceptTouchEvent(true);
                                                    controller.startDrag(controller.touchedTarget, x, y);
                                                    controller.moveDrag(controller.touchedTarget, x, y);
                                                    controller.refresh();
                                                    intercepted = true;
                                                } else {
                                                    controller.cancelPendingTouch();
                                                    intercepted = false;
                                                }
                                            } else {
                                                // Lifting the followed pointer, or a cancel, before
                                                // slop drops the pending touch.
                                                if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL || pointerUp) {
                                                    controller.cancelPendingTouch();
                                                }
                                                intercepted = false;
                                            }
                                        } else {
                                            if (actionMasked == MotionEvent.ACTION_MOVE) {
                                                TouchTarget touched = controller.touchedTarget;
                                                if (touched != null) {
                                                    // Plain moves start a drag only past slop and only
                                                    // for a hit or a type-0 target, and moving cancels
                                                    // the long press. Handle presses and active
                                                    // transforms update the transform on every move.
                                                    if (!controller.transforming && !controller.handleTouched) {
                                                        if (Utilities.distance(x, y, controller.downX, controller.downY)
                                                                > ViewConfiguration.get(controller.getContext()).getScaledTouchSlop()) {
                                                            controller.removeCallbacks(longPressRunnable);
                                                            if (!controller.dragStarted && (controller.targetHit || controller.touchedTarget.type == 0)) {
                                                                controller.startDrag(controller.touchedTarget, x, y);
                                                            }
                                                            if (controller.dragStarted) {
                                                                controller.moveDrag(controller.touchedTarget, x, y);
                                                            }
                                                        }
                                                    } else {
                                                        controller.transformTarget(touched, x, y);
                                                    }
                                                    controller.refresh();
                                                }
                                            }
                                            // Velocity is in pixels per second, because
                                            // computeCurrentVelocity was given 1000. endTouch is
                                            // told whether the gesture was cancelled.
                                            if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL || pointerUp) {
                                                VelocityTracker velocityTracker = controller.velocityTracker;
                                                float xVelocity;
                                                float yVelocity;
                                                if (velocityTracker != null) {
                                                    velocityTracker.computeCurrentVelocity(1000);
                                                    xVelocity = controller.velocityTracker.getXVelocity(controller.activePointerId);
                                                    yVelocity = controller.velocityTracker.getYVelocity(controller.activePointerId);
                                                } else {
                                                    xVelocity = 0.0F;
                                                    yVelocity = 0.0F;
                                                }
                                                controller.endTouch(xVelocity, yVelocity, actionMasked == MotionEvent.ACTION_CANCEL);
                                            }
                                            intercepted = true;
                                        }
                                    }
                                } else {
                                    intercepted = false;
                                }
                            } else {
                                intercepted = controller.tracking;
                            }
                        }
                    }
                    if (intercepted) {
                        return true;
                    }
                }

                // The forwarder sees each event that reaches this point before the children do.
                if (sheet.touchForwarder != null) sheet.touchForwarder.forward(event);

                boolean res = super.dispatchTouchEvent(event);

                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    final SheetTouchForwarder forwarder = sheet.touchForwarder;
                    if (forwarder != null) {
                        ReleaseRunnable release = forwarder.releaseRunnable;
                        View target = forwarder.target;
                        if (target != null) {
                            target.removeCallbacks(release);
                            forwarder.target.post(release);
                        }
                    }
                }

                return res;
            default:
                return super.dispatchTouchEvent(event);
        }
    }

    /**
     * Builds an ACTION_CANCEL at (0, 0) with the current uptime and sends it to the forwarder and
     * straight to the children. This skips the gesture controller in this class's
     * dispatchTouchEvent. The event is recycled afterwards, so neither receiver may keep it.
     */
    public void cancelTouch(){
        long time = SystemClock.uptimeMillis();
        MotionEvent ev = MotionEvent.obtain(
            time, time, MotionEvent.ACTION_CANCEL, 0, 0, 0
        );

        if (((ScrollSheet) this.host).touchForwarder != null) ((ScrollSheet) this.host).touchForwarder.forward(ev);
        super.dispatchTouchEvent(ev);
        ev.recycle();
    }
}
