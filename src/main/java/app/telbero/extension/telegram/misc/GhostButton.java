package app.telbero.extension.telegram.misc;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.PatchFamily;
import app.telbero.extension.telegram.settings.Settings;

/**
 * A checkable button in the chat list's header menu that shows and flips ghost mode. Tapping it
 * flips the switch and shows the result as a toast. The state is re-read before every frame, so
 * a flip made anywhere shows at once.
 */
public final class GhostButton {
    private GhostButton() {
    }

    /** Installs the button in the chat list header [view]. */
    public static void attach(@Nullable View view) {
        try {
            // Skipped when the ghost mode hooks aren't installed, so the button never shows a
            // switch that does nothing.
            if (!(view instanceof ViewGroup) || !PatchFamily.Capability.GHOST_MODE.installed()) {
                return;
            }
            // The row the buttons live in is found once its children exist, on the next pass.
            view.post(() -> place((ViewGroup) view));
        } catch (Throwable throwable) {
            HookStatus.threw(FAMILY, "ghost button", throwable);
        }
    }

    static final String FAMILY = "Disable analytics";
    static final String NO_MENU = "ghost button found no menu on the chat list";
    static final String SHOWN = "ghost button added to the chat list";
    static final String SWITCHED = "Ghost mode switched from the chat list";
    static final int FALLBACK_COLOR = 0xff8e8e93;
    private static final int ICON_DP = 24;
    private static final int WIDTH_DP = 48;

    public static void place(ViewGroup header) {
        try {
            LinearLayout menu = menu(header);
            if (menu == null) {
                HookStatus.counted(FAMILY, NO_MENU);
                return;
            }
            // attach can run again for the same header, so an existing button stops a second one
            // from being added.
            if (find(menu) != null) {
                return;
            }
            Context context = menu.getContext();
            // If every child stretches, index equals the child count. The button is then appended,
            // and the 48dp fallback width applies.
            int index = firstButton(menu);
            // Sized like the buttons it sits beside so nothing else has to move.
            View anchor = index < menu.getChildCount() ? menu.getChildAt(index) : null;
            // A width of 0 or below (MATCH_PARENT, WRAP_CONTENT, weighted) isn't a usable size.
            // For example, 48dp at density 2.75 gives 132px.
            int width = anchor != null && anchor.getLayoutParams() != null
                    && anchor.getLayoutParams().width > 0
                    ? anchor.getLayoutParams().width : dp(context, WIDTH_DP);
            Ghost ghost = new Ghost(context, menu);
            menu.addView(ghost, index,
                    new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            HookStatus.counted(FAMILY, SHOWN);
        } catch (Throwable throwable) {
            HookStatus.threw(FAMILY, "ghost button", throwable);
        }
    }

    /**
     * The header's one child whose class extends LinearLayout directly, which holds the menu
     * buttons. Refuses anything but a single candidate.
     */
    @Nullable
    public static LinearLayout menu(ViewGroup header) {
        LinearLayout found = null;
        for (int i = 0; i < header.getChildCount(); i++) {
            View child = header.getChildAt(i);
            if (!(child instanceof LinearLayout)
                    || child.getClass().getSuperclass() != LinearLayout.class) {
                continue;
            }
            // Two matching children make the row ambiguous. Returning null makes place() count
            // NO_MENU instead of guessing.
            if (found != null) {
                return null;
            }
            found = (LinearLayout) child;
        }
        return found;
    }

    @Nullable
    public static Ghost find(ViewGroup menu) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof Ghost) {
                return (Ghost) menu.getChildAt(i);
            }
        }
        return null;
    }

    /** First child that doesn't fill the row, i.e. the first action button. */
    public static int firstButton(LinearLayout menu) {
        int i = 0;
        while (i < menu.getChildCount() && stretches(menu.getChildAt(i))) {
            i++;
        }
        return i;
    }

    /**
     * A positive weight marks the child that fills the row (the title or the search field) rather
     * than a fixed-size button.
     */
    private static boolean stretches(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof LinearLayout.LayoutParams
                && ((LinearLayout.LayoutParams) params).weight > 0f;
    }

    /** Whether the bar is in its input mode, i.e. a child that fills the row is visible. */
    public static boolean searching(ViewGroup menu) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (stretches(child) && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** The colour filter another button in the row is drawn with, or null if none has one. */
    @Nullable
    public static ColorFilter iconColor(ViewGroup menu, View except) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child == except) {
                continue;
            }
            ColorFilter tint = tint(child);
            if (tint != null) {
                return tint;
            }
        }
        return null;
    }

    @Nullable
    private static ColorFilter tint(View view) {
        if (view instanceof ImageView) {
            ImageView icon = (ImageView) view;
            if (icon.getColorFilter() != null) {
                return icon.getColorFilter();
            }
            Drawable drawable = icon.getDrawable();
            return drawable == null ? null : drawable.getColorFilter();
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            ColorFilter tint = tint(group.getChildAt(i));
            if (tint != null) {
                return tint;
            }
        }
        return null;
    }

    /**
     * Rounded to the nearest pixel, so 24dp at density 1.5 gives 36px.
     */
    private static int dp(Context context, float value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /** The shared outline, in a 24px view. */
    public static Path body() {
        Path body = new Path();
        body.moveTo(5, 20);
        body.lineTo(5, 10);
        body.arcTo(new RectF(5, 3, 19, 17), 180, 180);
        body.lineTo(19, 20);
        body.quadTo(16.67f, 23, 14.33f, 20);
        body.quadTo(12, 23, 9.67f, 20);
        body.quadTo(7.33f, 23, 5, 20);
        body.close();
        return body;
    }

    private static void eyes(Path face) {
        face.addCircle(9.5f, 10.5f, 1.5f, Path.Direction.CW);
        face.addCircle(14.5f, 10.5f, 1.5f, Path.Direction.CW);
    }

    /**
     * The ghost icon: off is a drawn outline with eyes, on fills it with the eyes cut out.
     */
    public static final class Ghost extends View {
        private final Path solid = body();
        private final Path outline = body();
        private final Path eyes = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final LinearLayout menu;
        private final ViewTreeObserver.OnPreDrawListener follow = this::follow;
        @Nullable
        private ColorFilter color;
        private boolean ghostMode;

        public Ghost(Context context, LinearLayout menu) {
            super(context);
            this.menu = menu;
            GhostButton.eyes(solid);
            // With even-odd filling, the eye circles inside the body become holes.
            solid.setFillType(Path.FillType.EVEN_ODD);
            GhostButton.eyes(eyes);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // The ripple a real button gives.
            setBackground(new RippleDrawable(ColorStateList.valueOf(0x26808080), null, null));
            setContentDescription(L10n.t(context, "Ghost mode"));
            setOnClickListener(view -> {
                try {
                    GhostButton.tap();
                    // Redraw with the new state right away.
                    refresh();
                } catch (Throwable throwable) {
                    HookStatus.threw(FAMILY, "ghost button tap", throwable);
                }
            });
            // The state, colour and visibility are read here so the first frame is already right
            // before any pre-draw pass.
            ghostMode = GhostButton.ghostMode();
            color = iconColor(menu, this);
            setVisibility(shown() ? View.VISIBLE : View.GONE);
        }

        /** The state it last drew. */
        public boolean ghostMode() {
            return ghostMode;
        }

        @Nullable
        public ColorFilter color() {
            return color;
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Synchronous, before the frame is drawn, so there's never one showing in the wrong place.
            getViewTreeObserver().addOnPreDrawListener(follow);
        }

        @Override
        public void onDetachedFromWindow() {
            getViewTreeObserver().removeOnPreDrawListener(follow);
            super.onDetachedFromWindow();
        }

        /** Shown while the button setting is on and the bar isn't filling the row. */
        private boolean shown() {
            return GhostButton.on() && !searching(menu);
        }

        /** Hides and shows the button between browsing and filling out a search. */
        public boolean follow() {
            try {
                int visibility = shown() ? View.VISIBLE : View.GONE;
                boolean changed = getVisibility() != visibility;
                if (changed) {
                    setVisibility(visibility);
                }
                // and the colour notices the theme changing under it, hidden or not
                refresh();
                // Returning false cancels this frame, so the one after it is drawn with the new
                // visibility already laid out.
                return !changed;
            } catch (Throwable throwable) {
                HookStatus.threw(FAMILY, "ghost button follow", throwable);
                // After a failure the frame is still drawn.
                return true;
            }
        }

        /** Asks for a redraw when the state or the colour moved underneath it. */
        public void refresh() {
            boolean ghost = GhostButton.ghostMode();
            ColorFilter tint = iconColor(menu, this);
            // The filter is compared by identity, so a redraw happens only when a different filter
            // object is found or the state flips.
            if (ghost != ghostMode || tint != color) {
                ghostMode = ghost;
                color = tint;
                invalidate();
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float size = dp(getContext(), ICON_DP);
            // The save count is kept so the translate and scale below are undone exactly, whatever
            // else is on the stack.
            int save = canvas.save();
            canvas.translate((getWidth() - size) / 2f, (getHeight() - size) / 2f);
            // For example, 24dp at density 3 is 72px, so every path unit becomes 3px, centred in
            // the view.
            canvas.scale(size / 24f, size / 24f);
            // Drawn white so the borrowed filter decides the final colour. Without a filter, the
            // fixed grey is used unfiltered.
            paint.setColor(color != null ? 0xffffffff : FALLBACK_COLOR);
            paint.setColorFilter(color);
            if (ghostMode) {
                // The eyes are cut out of the same fill.
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(solid, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1.7f);
                canvas.drawPath(outline, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(eyes, paint);
            }
            canvas.restoreToCount(save);
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(info);
            // Announced as a toggle, and its checked state is the one last drawn, not a fresh
            // settings read.
            info.setClassName(ToggleButton.class.getName());
            info.setCheckable(true);
            info.setChecked(ghostMode);
        }
    }

    /** Whether the button setting is on. */
    public static boolean on() {
        try {
            return Utils.settingsReady() && Settings.GHOST_BUTTON.get();
        } catch (Throwable throwable) {
            HookStatus.threw(FAMILY, "ghost button switch read", throwable);
            return false;
        }
    }

    public static boolean ghostMode() {
        try {
            return Utils.settingsReady() && Settings.GHOST_MODE.get();
        } catch (Throwable throwable) {
            HookStatus.threw(FAMILY, "ghost mode read", throwable);
            return false;
        }
    }

    /**
     * Flips ghost mode and shows the result for a moment; returns what's now live, so the caller
     * can draw it without re-reading.
     */
    public static boolean tap() {
        boolean ghost = ghostMode();
        if (!Settings.GHOST_MODE.save(!ghost)) {
            // Without this a failed write would leave the button showing a state that wasn't saved
            Utils.showToastShort(L10n.t(
                    "Couldn't save that. It's back to the saved value. Try again."));
            // The saved value is unchanged, so the old state is returned and the next refresh
            // keeps showing it.
            return ghost;
        }
        HookStatus.counted(FAMILY, SWITCHED);
        Utils.showToastShort(L10n.t(ghost ? "Ghost mode off" : "Ghost mode on"));
        return !ghost;
    }
}
