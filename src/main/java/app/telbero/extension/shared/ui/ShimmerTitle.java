/*
 * Paints a TextView's text with an animated shader: a four-colour horizontal gradient that drifts
 * without pause, plus a translucent white band that sweeps across once in each six-second period.
 * wear registers one instance per view and hooks its attach and detach events. Attaching starts a
 * self-reposting run loop that calls frame, which puts the shader built by shade on the view's
 * paint and invalidates. While the view is hidden, the loop polls more slowly and restarts its
 * timeline. readsOn and contrast check whether every gradient colour stays legible over a given
 * panel colour.
 */
package app.telbero.extension.shared.ui;

import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.text.Layout;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public final class ShimmerTitle implements Runnable, View.OnAttachStateChangeListener {

    private ShimmerTitle(TextView title) {
        this.title = title;
    }

    /**
     * A sweep starts at the beginning of each PERIOD_MS period and lasts SWEEP_MS; the gradient
     * drift repeats every DRIFT_MS.
     */
    static final long PERIOD_MS = 6_000;
    static final long SWEEP_MS = 1_400;
    static final long DRIFT_MS = 8_000;
    static final int[] COLORS = {0xFFA8DEFF, 0xFF2AABEE, 0xFF33A8DF, 0xFF7D9BFF};
    private static final int[] SHEEN = {0x00FFFFFF, 0xB3FFFFFF, 0x00FFFFFF};
    /**
     * Minimum luminance ratio that every gradient colour must reach for readsOn to return true.
     */
    private static final double CONTRAST = 7.0;
    private static final long FRAME_MS = 10;
    private static final long HIDDEN_CHECK_MS = 500;

    /**
     * Keys are weak, so a dropped TextView can leave the map. The values are weak too, because
     * each instance holds its view strongly; a strong value would keep its own key reachable. The
     * instance itself stays alive through the view's listener list.
     */
    private static final Map<TextView, WeakReference<ShimmerTitle>> WORN = new WeakHashMap<>();

    private final TextView title;
    private final Matrix move = new Matrix();
    private final Matrix across = new Matrix();
    private LinearGradient colors;
    private LinearGradient sheen;
    /**
     * The width and height the current gradients were built for; -1 forces a build on the first
     * frame.
     */
    private float shadedWidth = -1;
    private float shadedHeight = -1;
    private boolean running;
    /**
     * -1 means the timeline restarts from zero on the next visible frame.
     */
    private long startedAt = -1;

    /**
     * Calling it again for the same view does nothing. The white colour makes the paint opaque
     * white beneath the shader. The listener only reports future attaches, so a view that is
     * already attached is started by hand.
     */
    public static void wear(TextView title) {
        if (WORN.containsKey(title)) return;
        ShimmerTitle shimmer = new ShimmerTitle(title);
        WORN.put(title, new WeakReference<>(shimmer));
        title.setTextColor(0xFFFFFFFF);
        title.addOnAttachStateChangeListener(shimmer);
        if (title.isAttachedToWindow()) shimmer.onViewAttachedToWindow(title);
    }

    public static boolean wears(TextView title) {
        return WORN.containsKey(title);
    }

    /**
     * True only when each colour reaches the ratio; for example, white text on black gives
     * (1.0+0.05)/(0+0.05) = 21.
     */
    public static boolean readsOn(int panel) {
        for (int color : COLORS) {
            if (contrast(color, panel) < CONTRAST) return false;
        }
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Every attach restarts the sweep from zero. The running flag stops a second loop being
        // posted when the loop is already live.
        startedAt = -1;
        if (!running) {
            running = true;
            title.postOnAnimationDelayed(this, FRAME_MS);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Clearing the flag also makes any run already dequeued return without reposting.
        running = false;
        title.removeCallbacks(this);
    }

    @Override
    public void run() {
        // The loop ends here and does not repost; only a later attach starts it again.
        if (!running || !title.isAttachedToWindow()) {
            running = false;
            return;
        }
        // A hidden view is checked every 500 ms rather than every frame. Resetting startedAt means
        // the view opens with a sweep, since elapsed 0 falls inside the sweep window.
        if (!title.isShown()) {
            startedAt = -1;
            title.postDelayed(this, HIDDEN_CHECK_MS);
            return;
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        if (startedAt < 0) startedAt = now;
        frame(now - startedAt);
        title.postOnAnimationDelayed(this, FRAME_MS);
    }

    /**
     * Draws one chosen moment for a worn view outside the loop; it does nothing for a view that
     * was never worn or whose instance is gone.
     */
    public static void frameFor(TextView title, long elapsed) {
        WeakReference<ShimmerTitle> ref = WORN.get(title);
        ShimmerTitle shimmer = ref == null ? null : ref.get();
        if (shimmer != null) shimmer.frame(elapsed);
    }

    public void frame(long elapsed) {
        // A null shader, returned when there is no layout yet, leaves the text in plain white.
        title.getPaint().setShader(shade(elapsed));
        title.invalidate();
    }

    @Nullable
    private Shader shade(long elapsed) {
        Layout layout = title.getLayout();
        if (layout == null || layout.getLineCount() == 0) return null;

        // The extent spans the widest line, so all lines share one gradient.
        float left = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        for (int row = 0; row < layout.getLineCount(); row++) {
            left = Math.min(left, layout.getLineLeft(row));
            right = Math.max(right, layout.getLineRight(row));
        }

        // Clamped to at least 1 so the gradients never have zero length.
        float width = Math.max(1f, right - left);
        float height = Math.max(1f, layout.getHeight());
        // The sheen is a diagonal band 1.6 times the text height, with its gradient vector running
        // (band, 0.35·band).
        float band = height * 1.6f;
        // Gradients are rebuilt only when the size changes; ordinary frames only move their local
        // matrices.
        if (colors == null || width != shadedWidth || height != shadedHeight) {
            colors = new LinearGradient(0, 0, width, 0, COLORS, null, Shader.TileMode.MIRROR);
            sheen = new LinearGradient(0, 0, band, band * 0.35f, SHEEN, null, Shader.TileMode.CLAMP);
            shadedWidth = width;
            shadedHeight = height;
        }

        float offset = drift(elapsed);
        // A mirrored gradient repeats every 2·width, so drift 0→1 returns to the same image; at
        // 4000 ms the drift is 0.5 and the shift is one width.
        move.setTranslate(left + offset * 2f * width, 0);
        colors.setLocalMatrix(move);

        float across = sweep(elapsed);
        // Outside the sweep window, only the colour gradient is used.
        if (across < 0) return colors;

        // The band starts one band-width left of the text and ends at its right edge: across 0
        // gives left − band, and across 1 gives left + width.
        this.across.setTranslate(left - band + across * (width + band), 0);
        sheen.setLocalMatrix(this.across);
        return new ComposeShader(colors, sheen, PorterDuff.Mode.SRC_OVER);
    }

    /**
     * Fraction of the sweep done, or -1 when no sweep is running; for example, 6700 ms gives into
     * 700 and returns 0.5, while 2000 ms gives -1.
     */
    public static float sweep(long elapsed) {
        if (elapsed < 0) return -1;
        long into = elapsed % PERIOD_MS;
        return into < SWEEP_MS ? (float) into / SWEEP_MS : -1;
    }

    /**
     * Position in the drift cycle, from 0 up to but not including 1; for example, 12000 ms gives
     * 4000/8000 = 0.5.
     */
    public static float drift(long elapsed) {
        return elapsed <= 0 ? 0 : (float) (elapsed % DRIFT_MS) / DRIFT_MS;
    }

    /**
     * The ratio does not depend on argument order, because the lighter luminance is always divided
     * by the darker.
     */
    public static double contrast(int text, int panel) {
        double lighter = Color.luminance(text) + 0.05;
        double darker = Color.luminance(panel) + 0.05;
        return Math.max(lighter, darker) / Math.min(lighter, darker);
    }

}
