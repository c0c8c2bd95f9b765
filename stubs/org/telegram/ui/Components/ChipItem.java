// Stand-in for the host app's ChipItem: only the members this project calls.
package org.telegram.ui.Components;

public class ChipItem {
    public int type;
    public ChipLayout parent;
    public final android.graphics.RectF bounds = new android.graphics.RectF();
    public final android.graphics.RectF targetBounds = new android.graphics.RectF();
    public final android.graphics.RectF startBounds = new android.graphics.RectF();
    public final android.graphics.RectF clickBounds = new android.graphics.RectF();
    public AnimatedIcon icon;
    public boolean iconPlaying;
    public boolean iconVisible;
    public boolean removing;
    public boolean restoring;
    public final AppearAnimation appearAnimation = new AppearAnimation();

    /** The chip's appear/disappear animation. */
    public static class AppearAnimation {
        public boolean value;
        public float progress;

        public void set(boolean value, float progress) {
            this.value = value;
            this.progress = progress;
        }
    }

    public final int key;
    public AnimatedIconDrawable drawable;

    public ChipItem(int key) {
        this.key = key;
    }
}
