// Stand-in for the host app's BotKeyboardView: only the members this project calls.
package org.telegram.ui.Cells;

public class BotKeyboardView extends android.view.View {
    public BotKeyboardView(android.content.Context context) {
        super(context);
    }

    public int selectedIndex;

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public boolean enterTransitionInProgress;
    public org.telegram.messenger.ChatObject messageObject;
    public org.telegram.ui.Components.SeekBarWaveform seekBarWaveform;
    public final RadialProgress radialProgress = new RadialProgress();

    public void setEnterTransitionInProgress(boolean inProgress) {
        enterTransitionInProgress = inProgress;
    }

    public org.telegram.messenger.ChatObject getMessageObject() {
        return messageObject;
    }

    public org.telegram.ui.Components.SeekBarWaveform getSeekBarWaveform() {
        return seekBarWaveform;
    }

    public RadialProgress getRadialProgress() {
        return radialProgress;
    }

    public void drawRecordTransition(android.graphics.Canvas canvas, float progress, org.telegram.ui.RecordCircleOverlay overlay) {
    }

    /** The cell's radial progress. */
    public static class RadialProgress {
        public final android.graphics.RectF progressRect = new android.graphics.RectF();
        public int colorKey = -1;
        public float overrideAlpha = 1f;
        public boolean drawBackground = true;
    }

    public final java.util.ArrayList buttons = new java.util.ArrayList();
    public org.telegram.messenger.ChatObject chat;
    public org.telegram.ui.ActionBar.ActionBarTheme2 theme;
    public BotKeyboardDelegate listener;
    public final ChatInsets insets = new ChatInsets();
    public final android.graphics.RectF tempRect = new android.graphics.RectF();
    public int currentAccount;
    public int pressedIndex = -1;
    public int paddingLeft;
    public boolean isCompactPadding;
    public boolean fullWidth;
    public boolean compact;
    public boolean highlighted;
    public boolean showPrice;
    public boolean showPriceTag;
    public boolean hasCaption;
    public int buttonsTop;
    public int buttonsBottom;
    public int buttonsTopOffset;
    public int maxWidth;
    public int minWidth;
    public int widthForButtons;
    public int compactLeft;
    public int compactContentWidth;
    public int parentWidth;
    public int[] drawableState = new int[0];
    public final java.util.HashSet<Object> checkedButtons = new java.util.HashSet<>();
    public final java.util.HashMap<String, android.graphics.Paint> paints = new java.util.HashMap<>();

    /** The event's y in the cell. */
    public float getRelativeY(android.view.MotionEvent event) {
        return event.getY();
    }

    public int getWidthForButtons() {
        return widthForButtons;
    }

    public boolean isCompact() {
        return compact;
    }

    public int getCompactLeft() {
        return compactLeft;
    }

    public int getCompactContentWidth() {
        return compactContentWidth;
    }

    public int getParentWidth() {
        return parentWidth;
    }

    public void invalidateButtons() {
        invalidate();
    }

    public void invalidateDashes() {
    }

    public android.graphics.Paint getPaint(String key) {
        android.graphics.Paint paint = paints.get(key);
        return paint != null ? paint : org.telegram.ui.ActionBar.Theme.getThemePaint(key);
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isButtonChecked(Object button) {
        return button != null && checkedButtons.contains(button);
    }

    public ButtonClickListener delegate;
    public float lastTouchX;
    public float lastTouchY;

    public org.telegram.ui.ActionBar.ActionBarTheme2 getResourcesProvider() {
        return theme;
    }

    public ChatInsets getTransitionParams() {
        return insets;
    }

    public static String getTimeText(org.telegram.messenger.ChatObject message, org.telegram.messenger.ChatObject group, boolean edited, int date) {
        return "";
    }
}
