/*
 * Lays out and measures the content of a popup sheet, leaving room at the bottom for an emoji
 * panel when the host has one. Each measure pass first stores the container height on the host and
 * calls its measure hook; layout then places children with FrameLayout-style gravity, subtracting
 * the emoji padding. Drawing is wrapped in the host's pre- and post-draw hooks, and a touch down
 * above the sheet background dismisses the popup. Without an emoji panel, both measure and layout
 * fall back to the superclass.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ActionBarPopup;

public final class SheetContainerLayout extends BaseFrameLayout {
    public final PopupSheetHost sheet;
    public final boolean fullHeight;
    public final boolean childDrawingEnabled;

    public SheetContainerLayout(PopupSheetHost sheet, Context context, boolean fullHeight, boolean childDrawingEnabled) {
        super(context, null);
        this.sheet = sheet;
        this.fullHeight = fullHeight;
        this.childDrawingEnabled = childDrawingEnabled;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        PopupSheetHost sheet = this.sheet;
        sheet.onPreDrawContainer(canvas, this);
        super.dispatchDraw(canvas);
        // The post-draw hook runs after the children, so anything it draws appears on top of them.
        sheet.onPostDrawContainer(canvas, this);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            float y = ev.getY();
            ActionBarPopup popup = this.sheet;
            // a touch above the sheet background closes it
            if (y < popup.backgroundDrawable.getBounds().top) {
                popup.dismiss();
            }
        }
        // The event is still dispatched after dismissing, so the children receive the same down
        // event.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (!childDrawingEnabled) {
            sheet.getClass();
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        PopupSheetHost host = this.sheet;
        if (host.emojiPanel == null) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        int childCount = getChildCount();
        int keyboardHeight = measureKeyboardHeight();
        int emojiPadding = getPaddingBottom();
        // A keyboard of 20dp or less counts as closed; then, in portrait and outside multi-window,
        // the emoji panel's height is added to the bottom padding so children sit above it.
        if (!host.ignoreEmojiPadding && host.emojiPanel != null && keyboardHeight <= AndroidUtilities.dp(20.0f) && !AndroidUtilities.inMultiWindow && !AndroidUtilities.isLandscape()) {
            emojiPadding += host.emojiPanel.getEmojiPadding();
        }
        setBottomClip(emojiPadding);
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            if (childAt.getVisibility() != GONE) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                int measuredWidth = childAt.getMeasuredWidth();
                int measuredHeight = childAt.getMeasuredHeight();
                int gravity = layoutParams.gravity;
                // With no gravity set it falls back to 51, which is TOP | LEFT.
                if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                    gravity = 51;
                }
                int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
                int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                int childLeft;
                // Centred children ignore padding; right-aligned ones also step in by the host's
                // rightInset, and every other horizontal gravity is treated as left.
                if (horizontalGravity == Gravity.CENTER_HORIZONTAL) {
                    childLeft = ((right - left - measuredWidth) / 2 + layoutParams.leftMargin) - layoutParams.rightMargin;
                } else if (horizontalGravity != Gravity.RIGHT) {
                    childLeft = layoutParams.leftMargin + getPaddingLeft();
                } else {
                    childLeft = (right - left - measuredWidth - layoutParams.rightMargin - getPaddingRight()) - host.rightInset;
                }
                int childTop;
                if (verticalGravity != Gravity.CENTER_VERTICAL) {
                    // Only bottom and centre gravity account for the emoji padding; for example,
                    // with 1000px of height, 300px of padding and a 200px child, bottom gravity
                    // gives a top of 500.
                    if (verticalGravity != Gravity.TOP) {
                        if (verticalGravity != Gravity.BOTTOM) {
                            // Gravity with no top, centre or bottom bits uses only the top margin,
                            // without the top padding.
                            childTop = layoutParams.topMargin;
                        } else {
                            childTop = (bottom - emojiPadding - top - measuredHeight) - layoutParams.bottomMargin;
                        }
                    } else {
                        childTop = layoutParams.topMargin + getPaddingTop();
                    }
                } else {
                    childTop = ((bottom - emojiPadding - top - measuredHeight) / 2 + layoutParams.topMargin) - layoutParams.bottomMargin;
                }
                // These children ignore gravity and are pinned to the bottom edge; in portrait the
                // keyboard height is added, so with a 1000px container, a 300px keyboard and a
                // 300px child the child's top is 1000px, just below the container.
                if (childAt instanceof ChatActivityState) {
                    childTop = AndroidUtilities.isLandscape() ? getMeasuredHeight() - childAt.getMeasuredHeight() : (getMeasuredHeight() + keyboardHeight) - childAt.getMeasuredHeight();
                }
                childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
            }
        }
        notifyHeightChanged();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        PopupSheetHost host = this.sheet;
        // The height is stored before the hook so the hook can read it; with fullHeight, the
        // possibly adjusted value then becomes an exact height spec.
        host.containerHeight = size;
        host.onContainerMeasure(widthMeasureSpec, heightMeasureSpec);
        if (fullHeight) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(host.containerHeight, View.MeasureSpec.EXACTLY);
        }
        if (host.emojiPanel != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // With an emoji panel this view takes the full spec size, while its children get the
            // height minus the emoji padding.
            setMeasuredDimension(width, height);
            EmojiPanel emojiPanel = host.emojiPanel;
            if (emojiPanel != null && !emojiPanel.paused) {
                // An emoji popup still open while the keyboard is hidden and no popup animation is
                // running is closed during measure.
                if (AndroidUtilities.dp(20.0f) >= 0 && !emojiPanel.keyboardVisible && !emojiPanel.animatingPopup) {
                    emojiPanel.hidePopup();
                }
            }
            if (AndroidUtilities.dp(20.0f) >= 0) {
                int emojiPadding = (host.ignoreEmojiPadding || host.emojiPanel == null) ? 0 : host.emojiPanel.getEmojiPadding();
                // In multi-window mode the emoji padding is not taken from the children's height.
                if (!AndroidUtilities.inMultiWindow) {
                    height -= emojiPadding;
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                }
            }
            int childCount = getChildCount();
            for (int index = 0; index < childCount; index++) {
                View childAt = getChildAt(index);
                if (childAt != null && childAt.getVisibility() != GONE) {
                    emojiPanel = host.emojiPanel;
                    // Only the emoji popup view gets a special size: its own layout height in
                    // portrait, at most 200dp in landscape, and otherwise the height below the
                    // status bar plus the top padding.
                    if (emojiPanel == null || !emojiPanel.isPopupView(childAt)) {
                        measureChildWithMargins(childAt, widthMeasureSpec, 0, heightMeasureSpec, 0);
                    } else if (!AndroidUtilities.inMultiWindow && !AndroidUtilities.isLandscape()) {
                        childAt.measure(View.MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(childAt.getLayoutParams().height, MeasureSpec.EXACTLY));
                    } else if (AndroidUtilities.isLandscape()) {
                        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                        int maxHeight = AndroidUtilities.dp(AndroidUtilities.isLandscape() ? 200.0f : 320.0f);
                        childAt.measure(makeMeasureSpec, View.MeasureSpec.makeMeasureSpec(Math.min(maxHeight, getPaddingTop() + (height - AndroidUtilities.statusBarHeight)), MeasureSpec.EXACTLY));
                    } else {
                        childAt.measure(View.MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(getPaddingTop() + (height - AndroidUtilities.statusBarHeight), MeasureSpec.EXACTLY));
                    }
                }
            }
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
