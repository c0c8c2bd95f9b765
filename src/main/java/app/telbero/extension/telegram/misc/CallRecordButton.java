/*
 * Adds a round toggle view to a call window's FrameLayout and keeps it under the window's minimize
 * arrow, or below the top inset when no arrow is found. attach checks the setting, makes sure no
 * Dot is already a child, sizes the Dot like the arrow and adds it top-left. A tap goes through
 * tap, which flips CallRecorder's choice for this call and shows a toast. While attached, the Dot
 * re-reads position, visibility and recording state before every frame, so turning the setting off
 * hides it and changes made elsewhere show up. attach, on, the click handler and follow report
 * failures to HookStatus under FAMILY instead of throwing.
 */
package app.telbero.extension.telegram.misc;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

/**
 * A record button laid over the call window, toggling recording of the current call.
 */
public final class CallRecordButton {

    /** Fill colour of the dot while recording. */
    static final int RECORDING = 0xFFFF3B30;

    /**
     * Label under which every HookStatus count and error from this class is filed.
     */
    static final String FAMILY = "Disable call debug upload";
    /**
     * Fallback edge in dp when no minimize arrow is found.
     */
    private static final int SIZE_DP = 56;

    /**
     * Only static helpers and the nested view; never instantiated.
     */
    private CallRecordButton() {}

    /**
     * Puts the button over the call window, once.
     */
    public static void attach(@Nullable View window) {
        // Counted on every call, even when nothing gets added.
        HookStatus.invoked(FAMILY);
        try {
            // A non-FrameLayout, a switched-off setting or an existing Dot ends here, which is
            // what keeps repeated calls to one button per window.
            if (!(window instanceof FrameLayout) || !on() || find((ViewGroup) window) != null) {
                return;
            }
            FrameLayout frame = (FrameLayout) window;
            // Sized as the minimize arrow when there is one, else 56dp.
            View minimize = minimize(frame);
            // The arrow's layout width is used as is; it is a positive pixel size because minimize
            // accepts only a width above zero that equals the height.
            int edge = minimize != null ? minimize.getLayoutParams().width : dp(frame.getContext(), SIZE_DP);
            // Placed top-left like the arrow; follow then moves it with translation rather than
            // margins.
            frame.addView(new Dot(frame.getContext(), minimize), new FrameLayout.LayoutParams(edge, edge, Gravity.TOP | Gravity.LEFT));
            HookStatus.counted(FAMILY, minimize != null ? "call record button shown" : "call record button shown, no minimize arrow");
        } catch (Throwable t) {
            HookStatus.threw(FAMILY, "call record button", t);
        }
    }

    @Nullable
    public static View find(ViewGroup window) {
        // Checks direct children only, returning the first Dot; nested views are not searched.
        for (int i = 0; i < window.getChildCount(); i++) {
            if (window.getChildAt(i) instanceof Dot) {
                return window.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The one square, top-left ImageView, taken to be the minimize arrow; null if there is none
     * or more than one.
     */
    @Nullable
    public static ImageView minimize(FrameLayout window) {
        // Gravity must equal TOP|LEFT exactly, so extra bits such as a horizontal centre skip the
        // child, and a positive width rules out MATCH_PARENT (-1) and WRAP_CONTENT (-2). A second
        // match returns null, so an ambiguous layout falls back to top-inset placement.
        ImageView found = null;
        for (int i = 0; i < window.getChildCount(); i++) {
            View child = window.getChildAt(i);
            if (!(child instanceof ImageView) || !(child.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
                continue;
            }
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
            if (lp.gravity != (Gravity.TOP | Gravity.LEFT) || lp.width <= 0 || lp.width != lp.height) {
                continue;
            }
            if (found != null) {
                return null;
            }
            found = (ImageView) child;
        }
        return found;
    }

    /**
     * Whether the record button setting is on; false when it can't be read.
     */
    public static boolean on() {
        try {
            // Settings are read only once Utils reports them ready, so early calls return false
            // instead of touching them.
            return Utils.settingsReady()
                && Settings.RECORD_CALL_BUTTON.get();
        } catch (Throwable t) {
            HookStatus.threw(FAMILY, "record button switch read", t);
            return false;
        }
    }

    /** Flips the choice for the current call and reports where it landed. */
    public static boolean tap() {
        // With the setting off nothing changes, and the caller is told not recording.
        if (!on()) {
            return false;
        }
        boolean recording = CallRecorder.recordingThisCall();
        // The new state is the opposite of what CallRecorder reports now; the return value tells
        // the caller which way it went.
        boolean now = !recording;
        CallRecorder.choose(now);
        HookStatus.counted(FAMILY, now ? "call record button turned on" : "call record button turned off");
        Utils.showToastShort(L10n.t(
            now ? "Recording this call" : "Recording stopped"
        ));
        return now;
    }

    private static int dp(Context c, float value) {
        // For example, 56dp at density 2.75 gives 154 pixels.
        return Math.round(value * c.getResources().getDisplayMetrics().density);
    }

    /**
     * The button itself: a white ring with a dot, the dot red and larger while recording.
     */
    public static final class Dot extends View {
        /**
         * Stroke paint for the white outer ring.
         */
        private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Fill paint for the centre dot; its colour is set on each draw.
         */
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        /** The minimize arrow the dot sits under, if one was found. */
        @Nullable
        private final View back;
        private boolean recording;

        /**
         * back may be null, in which case follow places the dot from the window's top inset
         * instead.
         */
        public Dot(Context context, @Nullable View back) {
            super(context);
            this.back = back;
            ring.setStyle(Paint.Style.STROKE);
            ring.setStrokeWidth(dp(context, 2));
            ring.setColor(0xFFFFFFFF);
            // A ripple, not a tint.
            setBackground(new RippleDrawable(ColorStateList.valueOf(0x4dffffff), null, new ShapeDrawable(new OvalShape())));
            setContentDescription(L10n.t(context, "Record call"));
            // After a tap, refresh redraws only if CallRecorder now reports a different state;
            // errors are reported rather than thrown out of the click.
            setOnClickListener(view -> {
                try {
                    tap();
                    refresh();
                } catch (Throwable t) {
                    HookStatus.threw(FAMILY, "call record button tap", t);
                }
            });
            // Syncs recording with CallRecorder so the first draw matches the current call.
            refresh();
        }

        public boolean recording() {
            return recording;
        }

        /**
         * Runs before each frame; returning true lets the frame go ahead.
         */
        private final ViewTreeObserver.OnPreDrawListener follow = () -> {
            follow();
            return true;
        };

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Added on attach and removed on detach, so the listener lives only as long as the
            // view is in the window.
            getViewTreeObserver().addOnPreDrawListener(follow);
        }

        @Override
        public void onDetachedFromWindow() {
            getViewTreeObserver().removeOnPreDrawListener(follow);
            super.onDetachedFromWindow();
        }

        /** Under the minimize button, when there is one, and at the top of the window when there is not. */
        public void follow() {
            try {
                if (back != null) {
                    // Moves the dot's top-left to the arrow's left edge and bottom, so it sits
                    // just under the arrow, and it fades along with the arrow.
                    setTranslationX(back.getLeft() - getLeft());
                    setTranslationY(back.getBottom() - getTop());
                    setAlpha(back.getAlpha());
                } else {
                    WindowInsets insets = getRootWindowInsets();
                    // With no arrow the dot stays at the left, pushed below the system window
                    // inset, or at the top before insets are known.
                    setTranslationY(insets != null ? insets.getSystemWindowInsetTop() : 0);
                }
                // Gone whenever the setting is off; otherwise it mirrors the arrow's visibility,
                // or stays visible when there is no arrow.
                int visibility = !on() ? GONE : back != null ? back.getVisibility() : VISIBLE;
                // Set only on a change, because this runs before every frame.
                if (getVisibility() != visibility) {
                    setVisibility(visibility);
                }
                refresh();
            } catch (Throwable t) {
                HookStatus.threw(FAMILY, "call record button follow", t);
            }
        }

        /**
         * Invalidates only when the state changed, so calling it every frame causes no extra
         * redraws.
         */
        public void refresh() {
            boolean now = CallRecorder.recordingThisCall();
            if (now == recording) {
                return;
            }
            recording = now;
            invalidate();
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float x = getWidth() / 2f, y = getHeight() / 2f;
            // Ring radius 10dp; the dot is 4dp while idle and 6dp, red, while recording.
            canvas.drawCircle(x, y, dp(getContext(), 10), ring);
            fill.setColor(recording ? RECORDING : 0xFFFFFFFF);
            canvas.drawCircle(x, y, dp(getContext(), recording ? 6 : 4), fill);
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(info);
            // Announced as a toggle, checked while recording.
            info.setClassName(ToggleButton.class.getName());
            info.setCheckable(true);
            // Checked state follows the field that refresh last set.
            info.setChecked(recording);
        }
    }
}
