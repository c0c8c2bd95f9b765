package app.telbero.extension.telegram.misc;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.PatchFamily;
import app.telbero.extension.telegram.settings.Settings;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import org.telegram.ui.Components.mz;

/**
 * "Fit all tabs" view fix for the folder tab strip.
 *
 * The folder tab strip is wx.A0 (mz). When its content is wider than the
 * space its parent offers, this code shrinks the strip to fit (never
 * growing above 100%, never below {@link #SMALLEST}), so more tabs stay
 * visible.
 *
 * Purely a view fix: it changes only the strip's width and scale.
 *
 * Depends on telegram-only layout internals, so the lookups go through
 * {@link #telegram}.
 */
public final class TabFit {

    /**
     * The lookups this code needs into telegram internals, so they can be
     * swapped for stand-ins.
     */
    public interface Telegram {
        Object strip(Object wx);
        int range(Object wx);
    }

    /** The live binding: the real field reads. */
    public static final class Stubs implements Telegram {
        private Stubs() {}

        @Override
        public Object strip(Object wx) {
            return tabStrip(wx);
        }

        @Override
        public int range(Object wx) {
            return tabsRange(wx);
        }
    }

    /**
     * The telegram lookups the hooks route through; {@link Stubs} bound by default.
     */
    static Telegram telegram = new Stubs();

    /**
     * The narrowest a tab is drawn: a strip that still does not fit at this
     * scale is left to scroll instead of shrinking further.
     */
    static final float SMALLEST = 0.55f;

    /**
     * Logged once a strip actually had to shrink.
     */
    static final String FITTED = "folder tab strip shrunk to fit";

    // The WeakHashMap drops a view's entry once the view is collected.
    private static final Map<View, WeakReference<Object>> watched = new WeakHashMap<>();
    /**
     * This is set only while fit() applies its changes, so the relayout those changes cause
     * returns early.
     */
    private static boolean busy;

    private TabFit() {
    }

    /**
     * Fits the strip now, and again whenever it is laid out after that.
     */
    public static void update(Object wx) {
        try {
            Object strip = telegram.strip(wx);
            if (!(strip instanceof View)) {
                return;
            }
            View view = (View) strip;
            // The listener is added once per view, so repeated update() calls only re-fit. The
            // weak reference keeps the map from holding wx alive.
            if (!watched.containsKey(view)) {
                watched.put(view, new WeakReference<>(wx));
                // Re-fits on every layout change; fit() itself is guarded
                // against the relayout its own changes cause.
                view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> fit(v));
            }
            fit(view);
        } catch (Throwable e) {
            HookStatus.threw("Hide folder tab counters", "fit all tabs", e);
        }
    }

    /**
     * Re-fits every watched strip.
     */
    public static void refreshAll() {
        // This iterates over a snapshot of the keys, so the map can change during the loop without
        // disturbing it.
        for (View view : new ArrayList<>(watched.keySet())) {
            fit(view);
        }
    }

    /**
     * True when shrink-to-fit is switched on and actually installed.
     */
    public static boolean available() {
        try {
            return Utils.settingsReady() && Settings.FIT_ALL_TABS.get()
                    && PatchFamily.Capability.FIT_TABS.installed();
        } catch (Throwable e) {
            HookStatus.threw("Hide folder tab counters", "fit all tabs", e);
            return false;
        }
    }

    /**
     * The factor {@code range} content px shrink into {@code width} layout
     * px by: exactly 1 when it already fits or the width is unknown;
     * otherwise width / range, but never below {@link #SMALLEST}.
     */
    public static float scaleFor(int range, int width) {
        // Worked numbers: a range of 1000 px in a width of 800 gives 0.8. A range of 2000 in 800
        // would give 0.4, which is clamped to 0.55, so the strip still scrolls. A range of 0 gives
        // 1.
        return range <= width || width <= 0 ?
                1f : Math.max(SMALLEST, (float) width / range);
    }

    /**
     * The strip's layout width for {@code scale} at {@code width} available
     * px: {@code MATCH_PARENT} when it is not shrunk, otherwise the width
     * that, once scaled, fills the available space.
     */
    public static int widthFor(float scale, int width) {
        // Worked numbers: a scale of 0.8 at 800 px gives a width of 1000. Once scaled, the strip
        // covers exactly the 800 px available.
        return scale >= 1f ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(width / scale);
    }

    private static void fit(View view) {
        if (busy) {
            return;
        }
        try {
            WeakReference<Object> ref = watched.get(view);
            // The reference may already be cleared once wx is collected. In that case the view is
            // left as it is.
            Object wx = ref == null ? null : ref.get();
            View parent = view.getParent() instanceof View ?
                    (View) view.getParent() : null;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // There is nothing to size against until the strip is attached and has layout params.
            if (wx == null || parent == null || layoutParams == null) {
                return;
            }
            int availableWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            // A parent that has not been measured yet reports 0 width. The layout listener fits
            // again later.
            if (availableWidth <= 0) {
                return;
            }
            // With the switch off, the scale is 1. The strip then returns to MATCH_PARENT and full
            // size, which undoes any earlier shrink.
            float scale = available() ?
                    scaleFor(telegram.range(wx), availableWidth) : 1f;
            int width = widthFor(scale, availableWidth);
            // Already applied: leave the view alone.
            boolean fine = layoutParams.width == width
                    && Math.abs(view.getScaleX() - scale) <= 0.001f;
            if (fine) {
                return;
            }
            // The setters trigger a relayout, which would call back into
            // fit(): guard the whole transaction.
            busy = true;
            try {
                layoutParams.width = width;
                view.setLayoutParams(layoutParams);
                // Pivoting on the left edge keeps the shrunk strip anchored to the start. The
                // vertical midpoint keeps it centred in its row.
                view.setPivotX(0);
                view.setPivotY(view.getHeight() / 2f);
                view.setScaleX(scale);
                view.setScaleY(scale);
            } finally {
                busy = false;
            }
            // This is counted only on a pass that changed the view while shrinking. Passes that
            // were already fine return earlier.
            if (scale < 1f) {
                HookStatus.counted("Hide folder tab counters", FITTED);
            }
        } catch (Throwable e) {
            // The flag is cleared here too, so one failure never blocks every later fit.
            busy = false;
            HookStatus.threw("Hide folder tab counters", "fit all tabs", e);
        }
    }

    // The tab strip: wx's own field A0.
    public static Object tabStrip(Object wx) {
        return ((org.telegram.ui.wx) wx).A0;
    }

    /**
     * The horizontal content range of the strip's recycler, or 0 when there
     * is none.
     */
    public static int tabsRange(Object wx) {
        mz tabs = ((org.telegram.ui.wx) wx).A0;
        RecyclerView recycler = tabs == null ? null : tabs.G;
        // A range of 0 makes scaleFor return 1, so the strip is left unshrunk.
        return recycler == null ? 0 : recycler.computeHorizontalScrollRange();
    }
}
