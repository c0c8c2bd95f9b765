// Stand-in for the host app's GestureController: only the members this project calls.
package org.telegram.ui.Wallet;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.VelocityTracker;
import android.view.View;

import java.util.LinkedHashMap;

public class GestureController extends View {
    public final PressRunnable tapTimeoutRunnable = new PressRunnable();
    public final PressRunnable longPressRunnable = new PressRunnable();
    public final LinkedHashMap<Object, TouchTarget> targets = new LinkedHashMap<>();
    public final Owner parent = new Owner();
    public final Delegate delegate = new Delegate();
    public final Matrix touchMatrix = new Matrix();

    public boolean disabled;
    public boolean tracking;
    public boolean pendingTouch;
    public boolean touchBlocked;
    public boolean transitionRunning;
    public boolean touchEnabled = true;
    public boolean dirty;
    public boolean longPressFired;
    public boolean handleTouched;
    public boolean transforming;
    public boolean dragStarted;
    public boolean targetHit;
    public boolean touchInCenter;
    public boolean snapped;
    public int activePointerId;
    public int startType;
    public int orderCounter;
    public float downX;
    public float downY;
    public float startX;
    public float startY;
    public float startRotation;
    public float startScale;
    public float prevAngle;
    public float prevDistance;
    public float angleDelta;
    public float baseRotation;
    public TouchTarget touchedTarget;
    public TouchTarget selectedTarget;
    public VelocityTracker velocityTracker;

    public GestureController(Context context) {
        super(context);
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void refresh() {
        dirty = false;
    }

    public float getTargetSize(TouchTarget target) {
        return 0f;
    }

    /** The stand-in maps points unchanged. */
    public float[] toViewPoint(float x, float y) {
        return new float[]{x, y};
    }

    public RectF getTargetBounds(TouchTarget target) {
        return null;
    }

    public static boolean isDraggable(TouchTarget target) {
        return false;
    }

    public void transformTarget(TouchTarget target, float x, float y) {
    }

    public void cancelPendingTouch() {
        pendingTouch = false;
    }

    public void endTouch(float velocityX, float velocityY, boolean canceled) {
        tracking = false;
    }

    public void startDrag(TouchTarget target, float x, float y) {
        dragStarted = true;
    }

    public void moveDrag(TouchTarget target, float x, float y) {
    }

    /** What the controller sits in. */
    public static class Owner {
        public ActionState actionState;
    }

    /** The controller's delegate. */
    public static class Delegate {
        public View container;
    }
}
