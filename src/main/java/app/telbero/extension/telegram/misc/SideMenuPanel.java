package app.telbero.extension.telegram.misc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.PatchFamily;
import app.telbero.extension.telegram.settings.Settings;
import app.telbero.extension.telegram.settings.SettingsRoutes;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The drawer that slides in from the start edge of a chat list screen.
 *
 * <p>The panel is a single View added to the host FrameLayout and positioned
 * with {@code translationX}, so it can follow a finger during a drag. A
 * {@link Gestures} wrapper installed on the activity window routes an armed
 * edge swipe to it.
 */
@SuppressLint("ViewConstructor")
final class SideMenuPanel extends FrameLayout {

    /** Widest the drawer gets, in dp. */
    static final int MAX_WIDTH = 300;

    /** Keeps a sliver of the screen beside the drawer visible, in dp. */
    static final int GAP = 56;

    /** Minimum row height, in dp. */
    static final int ROW_HEIGHT = 52;

    /** Scrim opacity when the drawer is fully open. */
    static final float SCRIM = 0.5f;
    /**
     * Duration of a settle across the full width, in milliseconds.
     */
    static final long SETTLE_MS = 220;

    static final String TAG = "telbero_side_menu";

    /** Telegram drawable name for each row, indexed by {@link SideMenu.Row} ordinal. */
    static final String[] ICONS = {
            "msg_openprofile",
            "msg_edit",
            "msg_contacts",
            "msg_calls",
            "msg_saved",
            "msg_settings_old",
            "msg_archive",
            "msg_admins",
            "msg_settings",
            "msg_download",
    };

    final LinearLayout menu;
    final View scrim;
    final TextView name;

    Object screen;
    private final int touchSlop;
    private final int flingSpeed;

    // Drag state.
    private float downX;
    private float downY;
    private boolean dragging;
    private float dragFrom;
    private float progressFrom;
    private VelocityTracker velocity;
    private float progress;

    private ValueAnimator settling;

    // Archive and admin rows are added only once they are shown; archiveAt is
    // the position the archive row goes to.
    private int archiveAt;
    TextView admins;
    TextView archive;
    private String archiveLabel;
    View hushDivider;
    // The Hush row and its divider answer to the same switch, so they have to
    // come and go together.
    View hushRow;

    private SideMenuPanel(Context context, Object screen) {
        super(context);
        this.screen = screen;
        setTag(TAG);
        // Hidden until the first drag or settle prepares it.
        setVisibility(GONE);
        // Nothing may reach the views below through the translucent scrim.
        setClickable(true);

        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        // Four times the system minimum, so only a clearly fast flick overrides the half-way rule.
        flingSpeed = vc.getScaledMinimumFlingVelocity() * 4;

        scrim = new View(context);
        scrim.setBackgroundColor(Color.BLACK);
        scrim.setAlpha(0f);
        // The scrim only dims the screen, so accessibility services skip it.
        scrim.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        addView(scrim, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        // Taps on the menu itself must not fall through to the scrim below it.
        menu.setClickable(true);
        menu.setAccessibilityPaneTitle(L10n.t("Side menu"));
        ScrollView scroller = new ScrollView(context);
        // Filling the viewport makes the menu at least as tall as the screen, so its background
        // covers the whole drawer.
        scroller.setFillViewport(true);
        scroller.addView(menu, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroller, new FrameLayout.LayoutParams(
                dp(MAX_WIDTH), LayoutParams.MATCH_PARENT, Gravity.START));

        name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setPadding(dp(24), dp(24), dp(24), dp(4));
        menu.addView(name);

        // A smaller, icon-less line under the name.
        final TextView switchAccount = row(L10n.t("Switch account"), "msg_contacts", null);
        switchAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        switchAccount.setOnClickListener(v -> {
            HookStatus.counted("Hide Contacts tab", "side menu opened accounts");
            try { SideMenu.opener.accounts(this.screen, v); }
            catch (Throwable t) { HookStatus.threw("Hide Contacts tab", "side menu accounts", t); }
        });
        // With no start icon, paint() gives this line the secondary colour and leaves it untinted.
        switchAccount.setCompoundDrawablesRelative(null, null, null, null);
        switchAccount.setMinHeight(dp(48));
        switchAccount.setPadding(dp(24), 0, dp(24), dp(8));
        menu.addView(switchAccount);
        menu.addView(divider());

        // Row labels come from SideMenu, so the drawer says what the menu says.
        String[] labels = SideMenu.rowLabels();
        for (SideMenu.Row row : SideMenu.Row.values()) {
            // A divider sets Hush apart from the rows above it.
            if (row == SideMenu.Row.HUSH) {
                hushDivider = divider();
                menu.addView(hushDivider);
            }
            // Admin chats is added after archive later; nothing to build here.
            if (row == SideMenu.Row.ADMINS) continue;

            if (row == SideMenu.Row.ARCHIVE) {
                // Built only once the folder is shown; remember where it goes.
                archiveAt = menu.getChildCount();
                archiveLabel = labels[row.ordinal()];
                continue;
            }
            TextView button = row(labels[row.ordinal()], ICONS[row.ordinal()], row);
            if (row == SideMenu.Row.HUSH) hushRow = button;
            if (row == SideMenu.Row.DOWNLOADS) downloadsRow = button;
            menu.addView(button);
        }
    }

    /**
     * Shows or hides the Hush row with its divider and the Downloads row
     * according to their switches.
     */
    public void showHush() {
        boolean show;
        try { show = SettingsRoutes.sideMenuRow(); }
        catch (Throwable t) {
            HookStatus.threw("Hide Contacts tab", "side menu hush row", t);
            // A failing switch check leaves the Hush row shown.
            show = true;
        }
        if (hushRow != null) hushRow.setVisibility(show ? VISIBLE : GONE);
        if (hushDivider != null) hushDivider.setVisibility(show ? VISIBLE : GONE);
        if (downloadsRow != null)
            downloadsRow.setVisibility(DownloadManager.rowShown() ? VISIBLE : GONE);
    }

    /** The Downloads row, which joins and leaves like the Hush row does. */
    View downloadsRow;

    public void showAdminsForTests() {
        showAdmins();
    }

    /** Adds, relabels, shows or hides the admin chats row. */
    private void showAdmins() {
        boolean show = AdminChats.available();
        if (show && admins == null) {
            admins = row(AdminChats.rowLabel(), "msg_admins", SideMenu.Row.ADMINS);
            // Land directly under Archived.
            int at = archive != null ? menu.indexOfChild(archive) + 1 : archiveAt;
            menu.addView(admins, at);
        }
        if (admins != null) {
            admins.setText(AdminChats.rowLabel());
            admins.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private void showArchive() {
        boolean show;
        try { show = LaunchFolder.archiveShown(); }
        catch (Throwable t) {
            HookStatus.threw("Hide folder tab counters", "side menu archive", t);
            // A failing check hides the archive row, or never builds it.
            show = false;
        }
        if (show && archive == null) {
            archive = row(archiveLabel, "msg_archive", SideMenu.Row.ARCHIVE);
            menu.addView(archive, archiveAt);
        }
        if (archive != null) archive.setVisibility(show ? VISIBLE : GONE);
    }

    // ------------------------------------------------------------------ wiring

    /**
     * Arms the window's Gestures so the next move of this touch drags the
     * panel for {@code fragment} open.
     */
    public static void arm(Object fragment, View wrapper, MotionEvent upEvent) {
        ViewParent decor = wrapper.getParent();
        Activity activity = activityOf(wrapper.getContext());
        // The panel needs a FrameLayout decor to sit in and an Activity window to wrap.
        if (!(decor instanceof FrameLayout) || activity == null) {
            HookStatus.counted("Hide Contacts tab", "side menu had no place to open");
            return;
        }
        SideMenuPanel panel = in((FrameLayout) decor, fragment);
        Window window = activity.getWindow();
        // One Gestures per window.
        Gestures gestures = Gestures.install(window);
        if (gestures == null) return;
        gestures.arm(panel, upEvent.getRawX());
    }

    /** The panel in {@code decor}, brought to front, or a new one added to it. */
    public static SideMenuPanel in(FrameLayout decor, Object fragment) {
        // The tag finds an existing panel, so a decor holds one panel.
        View existing = decor.findViewWithTag(TAG);
        if (existing instanceof SideMenuPanel) {
            SideMenuPanel panel = (SideMenuPanel) existing;
            // A reused panel is bound to the latest fragment and raised above views added since it
            // was created.
            panel.screen = fragment;
            panel.bringToFront();
            return panel;
        }
        SideMenuPanel panel = new SideMenuPanel(decor.getContext(), fragment);
        decor.addView(panel, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return panel;
    }

    /**
     * Whether a panel is open over {@code fragment}; when {@code close} is
     * set, it is also closed.
     */
    public static boolean back(Object fragment, boolean close) {
        SideMenuPanel panel = Gestures.shown(fragment);
        if (panel == null) return false;
        if (close) panel.settle(false);
        return true;
    }

    public boolean shown() {
        // A VISIBLE panel at progress 0, such as one at the start of a drag, does not count as
        // shown.
        return getVisibility() == VISIBLE && progress > 0f;
    }

    // --------------------------------------------------------------- geometry

    private void prepare() {
        Activity activity = activityOf(getContext());

        String who = null;
        try { who = SideMenu.selfName(screen); }
        catch (Throwable t) { HookStatus.threw("Hide Contacts tab", "side menu name", t); }
        // Only a non-empty name gets the mark prefix. A null or empty name hides the line.
        if (who != null && !who.isEmpty())
            who = AccountGuard.mark(SideMenu.selfId(screen)) + who;
        name.setText(who == null ? "" : who);
        name.setVisibility(who == null || who.isEmpty() ? GONE : VISIBLE);

        // Archive has to be in place first so admins can be inserted directly below it.
        showArchive();
        showAdmins();
        showHush();
        // Runs after the rows are added, because paint() colours only the children present at the
        // time.
        paint(colorsFor(activity, (View) getParent()));

        // The host width less the gap, no wider than MAX_WIDTH and no narrower
        // than the gap itself.
        View content = (View) getParent();
        int hostWidth = content == null ? 0 : content.getWidth();// may not be laid out yet
        View panel = (View) menu.getParent();
        FrameLayout.LayoutParams panelParams = (FrameLayout.LayoutParams) panel.getLayoutParams();
        // At density 3 on a 1080 px host: min(900, max(168, 912)) = 900. On a 200 px host:
        // max(168, 32) = 168, the gap width.
        int width = hostWidth <= 0 ? dp(MAX_WIDTH)
                : Math.min(dp(MAX_WIDTH), Math.max(dp(GAP), hostWidth - dp(GAP)));
        if (panelParams.width != width) {// No relayout when the width has not changed.
            panelParams.width = width;
            panel.setLayoutParams(panelParams);
        }

        WindowInsets root = getRootWindowInsets();
        int top = root == null ? 0 : root.getSystemWindowInsetTop();
        int bottom = root == null ? 0 : root.getSystemWindowInsetBottom();
        // Top and bottom padding keep the first and last rows clear of the system bars.
        menu.setPadding(0, top, 0, bottom + dp(8));
    }

    private int menuWidth() {
        View panel = (View) menu.getParent();
        // Before layout the width comes from the layout params. It is at least 1, so the division
        // in drag() never divides by zero.
        return panel.getWidth() > 0 ? panel.getWidth() : Math.max(1, panel.getLayoutParams().width);
    }

    // ------------------------------------------------------------------- drag

    /** Starts a drag. {@code x} is where it began. */
    public void beginDrag(float x) {
        stopSettling();
        // An already visible panel, for example one that is mid-settle, keeps its layout and
        // colours.
        if (getVisibility() != VISIBLE) {
            prepare();
            setVisibility(VISIBLE);
        }
        dragging = true;
        dragFrom = x;
        // Starting from the current progress lets a drag pick up a partly open drawer without a
        // jump.
        progressFrom = progress;
        // Any tracker left from an earlier drag goes back to the pool before a new one is taken.
        if (velocity != null) velocity.recycle();
        velocity = VelocityTracker.obtain();
    }

    /** One movement of the drag. */
    public void drag(MotionEvent event) {
        if (velocity != null) velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Finger travel is divided by the drawer width and added to the progress at drag
                // start. With an 840 px drawer, 420 px of travel from 0 gives 0.5. setProgress
                // clamps the result to 0..1.
                setProgress(progressFrom + (event.getRawX() - dragFrom) / menuWidth());
                break;
            case MotionEvent.ACTION_UP: {
                // A fast fling decides by direction; otherwise past half opens.
                final float speed;
                if (velocity != null) {
                    velocity.computeCurrentVelocity(1000);
                    speed = velocity.getXVelocity();
                } else {
                    speed = 0;
                }
                endDrag();
                // Speed is in pixels per second, positive towards the end edge. Above flingSpeed
                // the drawer opens, below -flingSpeed it closes, and in between the half-way rule
                // decides. A slow 0.6 drag opens; a fast flick back closes it even at 0.9.
                settle(speed > flingSpeed || (speed > -flingSpeed && progress > 0.5f));
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                settle(progress > 0.5f);
                break;
        }
    }

    private void endDrag() {
        dragging = false;
        if (velocity != null) {
            velocity.recycle();
            velocity = null;
        }
    }

    /** Animates to open or closed from wherever the drag left off. */
    public void settle(boolean open) {
        stopSettling();
        if (open && getVisibility() != VISIBLE) {
            prepare();
            setVisibility(VISIBLE);
        }
        final float to = open ? 1f : 0f;
        // finish() still runs when no travel is left, so the open counter and the accessibility
        // focus event are not skipped.
        if (progress == to) {
            finish(open);
            return;
        }
        settling = ValueAnimator.ofFloat(progress, to);
        // Proportional to the distance left rather than the whole width.
        settling.setDuration((long) (SETTLE_MS * Math.abs(to - progress)) + 40);
        settling.setInterpolator(new DecelerateInterpolator());
        settling.addUpdateListener(a -> setProgress((Float) a.getAnimatedValue()));
        settling.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator.cancel() calls onAnimationCancel and then onAnimationEnd. Without this
            // flag, a cancelled settle would still snap to its old target after stopSettling
            // started a new drag or settle.
            private boolean cancelled;
            @Override public void onAnimationCancel(Animator a) { cancelled = true; }
            @Override public void onAnimationEnd(Animator a) {
                if (!cancelled) finish(open);
            }
        });
        settling.start();
    }

    private void finish(boolean open) {
        // Cleared before setProgress so that, when closing, the visibility check no longer sees an
        // animator and the panel goes GONE at 0.
        settling = null;
        setProgress(open ? 1f : 0f);
        if (open) {
            HookStatus.counted("Hide Contacts tab", "side menu opened");
            // Point accessibility services at the top of the menu.
            View first = menu.getChildAt(0);
            if (first != null) first.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    private void stopSettling() {
        if (settling != null) {
            settling.cancel();
            settling = null;
        }
    }

    public void setProgress(float value) {
        progress = Math.max(0f, Math.min(1f, value));
        // TranslationX, not layout params: this runs once per frame of a drag
        // and a requestLayout() per frame would make the swipe stutter.
        ((View) menu.getParent()).setTranslationX(-(1f - progress) * menuWidth());
        scrim.setAlpha(progress * SCRIM);
        // The panel stays VISIBLE at progress 0 while a drag or settle runs, so touches keep
        // arriving. It is GONE only when it rests closed.
        setVisibility(progress > 0f || dragging || settling != null ? VISIBLE : GONE);
    }

    public float progress() { return progress; }

    // ----------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A swipe towards the start edge past the slop takes over as a drag.
        switch (ev.getActionMasked()) {
            // The down position is recorded but not consumed, so the rows still get their taps.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getRawX() - downX;
                // The move must go towards the start edge past the slop and be more horizontal
                // than vertical.
                if (-dx > touchSlop && Math.abs(dx) > Math.abs(ev.getRawY() - downY)) {
                    beginDrag(ev.getRawX());
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging) {
            drag(ev);
            return true;
        }
        // The panel consumes every touch so nothing reaches the views below.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getRawX() - downX;
            if (-dx > touchSlop && Math.abs(dx) > Math.abs(ev.getRawY() - downY))
                beginDrag(ev.getRawX());
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            View panel = (View) menu.getParent();
            // A tap beside the drawer closes it. translationX is added because
            // the drawer may be partly open.
            if (ev.getX() > panel.getRight() + panel.getTranslationX())
                settle(false);
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Escape closes the drawer while it is shown.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE && shown()) {
            // Down and up are both consumed, but only up closes, so one press closes once.
            if (event.getAction() == KeyEvent.ACTION_UP) settle(false);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDetachedFromWindow() {
        // Detaching cancels the settle, recycles the tracker and resets to closed and GONE, so a
        // reattached panel starts hidden.
        stopSettling();
        endDrag();
        setProgress(0f);
        super.onDetachedFromWindow();
    }

    // ------------------------------------------------------------------ view

    private TextView row(String text, String icon, SideMenu.Row row) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        view.setMinHeight(dp(ROW_HEIGHT));
        view.setPadding(dp(24), 0, dp(24), 0);
        view.setCompoundDrawablePadding(dp(28));
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setFocusable(true);
        Drawable glyph = telegramIcon(icon);
        if (glyph != null) {
            glyph.setBounds(0, 0, dp(24), dp(24));
            view.setCompoundDrawablesRelative(glyph, null, null, null);
        }
        if (row != null) {
            view.setOnClickListener(v -> {
                final Activity activity = activityOf(getContext());
                if (activity == null) return;
                settle(false);
                try { SideMenu.open(row, screen, activity); }
                catch (Throwable t) { HookStatus.threw("Hide Contacts tab", "side menu row", t); }
            });
        }
        return view;
    }

    private View divider() {
        View line = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2));
        params.topMargin = dp(6);
        params.bottomMargin = dp(6);
        line.setLayoutParams(params);
        line.setTag("divider");
        return line;
    }

    private Drawable telegramIcon(String name) {
        Context context = getContext();
        // getIdentifier returns 0 for an unknown name. A null result leaves the row without an
        // icon.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) return null;
        try {
            Drawable drawable = context.getDrawable(id);
            // mutate() gives this row its own drawable state, so the tint in paint() does not
            // reach other users of the same resource.
            return drawable == null ? null : drawable.mutate();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void paint(Colors colors) {
        menu.setBackgroundColor(colors.background);
        name.setTextColor(colors.text);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if ("divider".equals(child.getTag())) {
                // The mask ANDs the alpha byte rather than replacing it. On a light background
                // 0x8A000000 becomes 0x02000000; on a dark one 0x99FFFFFF becomes 0x11FFFFFF.
                child.setBackgroundColor(colors.secondary & 0x33FFFFFF);
                continue;
            }
            if (!(child instanceof TextView) || child == name) continue;
            TextView row = (TextView) child;
            // Small icon-less lines use the secondary colour.
            boolean secondary = row.getTextSize() < name.getTextSize() * 0.8f
                    && row.getCompoundDrawablesRelative()[0] == null;
            row.setTextColor(secondary ? colors.secondary : colors.text);
            row.setBackground(new RippleDrawable(
                    ColorStateList.valueOf(colors.secondary & 0x33FFFFFF),
                    null, new ColorDrawable(Color.WHITE)));
            Drawable glyph = row.getCompoundDrawablesRelative()[0];
            if (glyph != null) glyph.setTint(colors.secondary);
        }
    }

    /**
     * Colours matching the screen below: the first solid background found in
     * {@code listView}, or, when there is none, a light or dark default picked
     * from the status bar appearance. Dark surfaces turn pure black when the
     * AMOLED setting is on.
     */
    public static Colors colorsFor(Activity activity, View listView) {
        Integer sampled = listView == null ? null : solidBackground(listView, 0);
        boolean wallpaper = sampled != null;
        // A sampled colour is dark when its luminance is at most 0.5. Without a sample, only light
        // status bars mean a light drawer; with no activity it is dark.
        boolean dark = wallpaper ? luminance(sampled) <= 0.5f : lightBars(activity) == false;

        final int background;
        if (!wallpaper) background = dark ? 0xFF1F1F1F : Color.WHITE;
        else background = sampled;
        // AMOLED black replaces dark backgrounds only; light ones are kept.
        return new Colors(dark && amoled() ? Color.BLACK : background);
    }

    private static boolean amoled() {
        try {
            return PatchFamily.AMOLED_BLACK.inBuild()
                    && Boolean.TRUE.equals(Settings.AMOLED_BLACK.get());
        } catch (Throwable t) { return false; }
    }

    /**
     * The first opaque colour background found walking {@code view} and its
     * descendants, up to eight levels deep, skipping the panel itself and
     * views that are not visible.
     */
    public static Integer solidBackground(View view, int depth) {
        // Depth 0 is the view passed in; descendants down to depth 8 are examined.
        if (view instanceof SideMenuPanel || view.getVisibility() != VISIBLE
                || depth > 8) return null;
        Drawable eye = view.getBackground();
        // Only an opaque colour on a view at least half the window wide counts.
        if (eye instanceof ColorDrawable
                && Color.alpha(((ColorDrawable) eye).getColor()) == 0xFF
                && view.getWidth() * 2 >= view.getRootView().getWidth())
            return ((ColorDrawable) eye).getColor();
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Depth-first in child order: the first match wins, not the largest view.
            Integer later = solidBackground(group.getChildAt(i), depth + 1);
            if (later != null) return later;
        }
        return null;
    }

    private static boolean lightBars(Activity activity) {
        if (activity == null) return false;
        Window window = activity.getWindow();
        // On API 30 and up, the insets controller is checked first; the older visibility flag is
        // still checked after it.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null && (controller.getSystemBarsAppearance()
                    & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0)
                return true;
        }
        return (window.getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    /** Luminance from 0 to 1 with Rec. 709 weights. */
    public static float luminance(int color) {
        // The weights apply to the stored sRGB channels without linearising. 0xFF1F1F1F gives
        // about 0.12; white gives 1.
        return (0.2126f * Color.red(color)
                + 0.7152f * Color.green(color)
                + 0.0722f * Color.blue(color)) / 255f;
    }

    private int dp(float v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public static Activity activityOf(Context context) {
        // The wrapper chain is unwrapped until an Activity turns up; a chain that ends elsewhere
        // gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The panel most recently armed. */
    public static final class Registry {
        static WeakReference<SideMenuPanel> panel = new WeakReference<>(null);

        private Registry() {}
    }

    /**
     * Window callback that hands an armed edge swipe to the panel and passes
     * everything else on to the callback it wraps.
     */
    public static final class Gestures implements Window.Callback {
        private WeakReference<SideMenuPanel> armed;
        private float armedAt;
        private WeakReference<SideMenuPanel> dragging;
        private WeakReference<SideMenuPanel> last;
        final Window.Callback inner;

        public Gestures(Window.Callback inner) {
            this.inner = inner;
        }

        /** The window's Gestures, installed on first use; null without a callback to wrap. */
        public static Gestures install(Window window) {
            Window.Callback callback = window.getCallback();
            // An installed Gestures is returned as is, so the window callback is never wrapped
            // twice.
            if (callback instanceof Gestures) return (Gestures) callback;
            // Without a callback there is nothing to pass events on to.
            if (callback == null) return null;
            Gestures gestures = new Gestures(callback);
            window.setCallback(gestures);
            return gestures;
        }

        /** The registered panel if it is attached and open over {@code fragment}. */
        public static SideMenuPanel shown(Object fragment) {
            SideMenuPanel panel = Registry.panel.get();
            if (panel != null && panel.screen == fragment && panel.isAttachedToWindow() && panel.shown())
                return panel;
            return null;
        }

        public void arm(SideMenuPanel panel, float x) {
            // Armed and last hold the same reference.
            WeakReference<SideMenuPanel> reference = armed = new WeakReference<>(panel);
            armedAt = x;
            last = reference;
            // shown() and back() read this reference; it tracks the most recently armed panel.
            Registry.panel = new WeakReference<>(panel);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            Reference<SideMenuPanel> current = dragging;
            SideMenuPanel panel = current == null ? null : current.get();
            // A panel detached mid-drag is dropped, and its events go back to the wrapped
            // callback.
            if (panel != null && !panel.isAttachedToWindow()) {
                dragging = null;
                panel = null;
            }
            if (panel != null) {
                panel.drag(event);
                int action = event.getActionMasked();
                // UP or CANCEL ends the routing; later events go to the wrapped callback again.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                    dragging = null;
                return true;
            }
            Reference<SideMenuPanel> pending = armed;
            SideMenuPanel armedPanel = pending == null ? null : pending.get();
            if (armedPanel != null) {
                // Arming lasts one event. The very next event either starts the drag or disarms
                // and passes through.
                armed = null;
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
                    // The views below lose the gesture to the drawer.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    inner.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    // The drag is measured from the x where arming happened, not from this event.
                    armedPanel.beginDrag(armedAt);
                    armedPanel.drag(event);
                    // On ACTION_UP, drag() has already settled the drawer, so no later events are
                    // routed to it.
                    if (action == MotionEvent.ACTION_MOVE)
                        dragging = new WeakReference<>(armedPanel);
                    return true;
                }
            }
            return inner.dispatchTouchEvent(event);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            return inner.dispatchKeyEvent(event);
        }

        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent event) {
            return inner.dispatchKeyShortcutEvent(event);
        }

        @Override
        public boolean dispatchTrackballEvent(MotionEvent event) {
            return inner.dispatchTrackballEvent(event);
        }

        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent event) {
            return inner.dispatchGenericMotionEvent(event);
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
            return inner.dispatchPopulateAccessibilityEvent(event);
        }

        @Override
        public View onCreatePanelView(int featureId) {
            return inner.onCreatePanelView(featureId);
        }

        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu) {
            return inner.onCreatePanelMenu(featureId, menu);
        }

        @Override
        public boolean onPreparePanel(int featureId, View view, Menu menu) {
            return inner.onPreparePanel(featureId, view, menu);
        }

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            return inner.onMenuOpened(featureId, menu);
        }

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
            return inner.onMenuItemSelected(featureId, item);
        }

        @Override
        public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
            inner.onWindowAttributesChanged(params);
        }

        @Override
        public void onContentChanged() {
            inner.onContentChanged();
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            inner.onWindowFocusChanged(hasFocus);
        }

        @Override
        public void onAttachedToWindow() {
            inner.onAttachedToWindow();
        }

        @Override
        public void onDetachedFromWindow() {
            inner.onDetachedFromWindow();
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {
            inner.onPanelClosed(featureId, menu);
        }

        @Override
        public boolean onSearchRequested() {
            return inner.onSearchRequested();
        }

        @Override
        public boolean onSearchRequested(SearchEvent event) {
            return inner.onSearchRequested(event);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
            return inner.onWindowStartingActionMode(callback);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
            return inner.onWindowStartingActionMode(callback, type);
        }

        @Override
        public void onActionModeStarted(ActionMode mode) {
            inner.onActionModeStarted(mode);
        }

        @Override
        public void onActionModeFinished(ActionMode mode) {
            inner.onActionModeFinished(mode);
        }

        @Override
        public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
            inner.onProvideKeyboardShortcuts(data, menu, deviceId);
        }

        @Override
        public void onPointerCaptureChanged(boolean hasCapture) {
            inner.onPointerCaptureChanged(hasCapture);
        }
    }

    /** Menu colours derived from a background colour. */
    public static final class Colors {
        final int background;
        final int text;
        final int secondary;

        public Colors(int background) {
            this.background = background;
            // Exactly 0.5 counts as dark here, as in colorsFor, so the two agree on white text.
            int light = luminance(background) > 0.5f ? 1 : 0;
            text = light != 0 ? Color.BLACK : Color.WHITE;
            secondary = light != 0 ? 0x8A000000 : 0x99FFFFFF;
        }
    }
}
