/*
 * Owns one widget running in a native sandbox. It builds the native instance off the UI thread,
 * hands the new handle to the main thread, and then feeds it safe area, visibility and frame
 * requests. Frames arrive through enqueueFrame, which keeps only the latest pending frame under
 * lock and posts a single frame task to the main handler. requestFrame asks the Choreographer for
 * a callback when there is something to draw. The destroyed flag is checked on these paths, so
 * calls after teardown either release the frame surface or do nothing.
 */
package org.telegram.utils.twidget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.view.Choreographer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.WidgetsConfig;
import org.telegram.messenger.morphe.R;

public final class WidgetSandboxSession {
    public final long createdNanos;
    public final Context appContext;
    public final String widgetId;
    public final String language;
    public final String extraJson;
    public final int cpuMultiplier;
    public final Handler mainHandler;
    public final WidgetSandboxBackend sandboxBackend;
    public final float density;

    /**
     * Guards pendingFrame and frameQueued inside enqueueFrame.
     */
    public final Object lock;

    public String themeName;


    public int initialWidth;
    /**
     * Zero means there is no native instance yet; setSafeArea, setVisible and requestFrame skip
     * native calls until it is non-zero.
     */
    public volatile long nativeHandle;
    public WidgetHost updateCallback;
    public WidgetHost initCallback;
    public String sessionKey;

    public volatile String stateJson;
    public boolean pendingRestart;
    public JSONObject viewportJson;
    public volatile String safeAreaJson;

    public boolean hasPendingLoad;
    public volatile boolean visible;

    public final AtomicBoolean needsDraw;
    public final AtomicBoolean paused;
    public final AtomicBoolean hasGesture;
    public final AtomicBoolean hasAnimation;
    public final AtomicBoolean hasScrolling;

    public LayerSnapshot pendingFrame;
    public LayerSnapshot frameInFlight;
    public boolean frameQueued;
    public boolean frameScheduled;
    public volatile boolean hasFrame;
    public volatile int frameSize;
    public long frameCount;

    public volatile boolean started;
    public volatile boolean interactive;
    public volatile boolean hasBackground;
    public volatile boolean fullscreen;
    public volatile boolean destroyed;

    public WidgetSandboxSession(Context context, String widgetId, String themeName, int cpuMultiplier, String language, String extraJson) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.sandboxBackend = new WidgetSandboxBackend(this);
        this.stateJson = "{}";
        this.createdNanos = System.nanoTime();
        this.needsDraw = new AtomicBoolean();
        this.paused = new AtomicBoolean();
        this.hasGesture = new AtomicBoolean();
        this.hasAnimation = new AtomicBoolean();
        this.hasScrolling = new AtomicBoolean();
        this.lock = new Object();
        // The created object is not kept
        new JSONObject();
        this.frameRunnable = new WidgetActionTask(this, 1);
        this.reloadRunnable = new WidgetActionTask(this, 2);
        this.stopRunnable = new WidgetActionTask(this, 3);
        this.frameCallbackHook = new FrameTickCallback(this);
        this.startRunnable = new WidgetActionTask(this, 0);
        // Values outside 1..4 throw after the handler, flags and tasks are built, so no session is
        // returned. A null language becomes en-US and null extra JSON becomes {}.
        if (cpuMultiplier < 1 || cpuMultiplier > 4) {
            throw new IllegalArgumentException("CPU multiplier must be 1..4");
        } else {
            this.appContext = context.getApplicationContext();
            this.widgetId = widgetId;
            this.themeName = themeName;
            // The result is not kept
            themeName.contains("\"dark\"");
            this.cpuMultiplier = cpuMultiplier;
            this.language = language == null ? "en-US" : language;
            this.extraJson = extraJson == null ? "{}" : extraJson;
            this.density = context.getResources().getDisplayMetrics().density;
        }
    }

    public final void createSession(int width) throws IOException, NoSuchAlgorithmException, JSONException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Start WidgetSandboxSession off UI");
        } else if (isWidgetsDisabled()) {
            throw new IllegalStateException("Widgets are disabled by the app config");
        } else {
            // Only the first call with a non-zero width fixes initialWidth. Later calls pass their
            // own width to the native instance but leave this field alone.
            if (this.initialWidth == 0) {
                this.initialWidth = width;
            }

            Trace.beginSection("WidgetSandbox:Create");
            long nativeHandle = 0L;
            try {
                String assetDir = WidgetSandbox.prepareSandbox(this.appContext).getAbsolutePath();
                // The session may be destroyed while the sandbox directory is prepared. Returning
                // here creates no native instance, and the finally block still ends the trace
                // section.
                if (this.destroyed) {
                    return;
                }

                String safeArea = this.safeAreaJson;
                String baseState = this.stateJson;
                // A safe area set before creation is merged into the initial state under
                // contentSafeArea. For example, a state of {} with safe area {"top":10} becomes
                // {"contentSafeArea":{"top":10}}.
                String createState = safeArea != null ? (new JSONObject(baseState)).put("contentSafeArea", new JSONObject(safeArea)).toString() : baseState;
                // Width is passed in density-independent units, so 1080 px at density 3.0 becomes
                // 360.
                nativeHandle = WidgetSandboxNative.create(assetDir.getBytes(StandardCharsets.UTF_8), this.widgetId.getBytes(StandardCharsets.UTF_8), this.themeName.getBytes(StandardCharsets.UTF_8), (float) width / this.density, this.density, this.cpuMultiplier, this.language.getBytes(StandardCharsets.UTF_8), this.extraJson.getBytes(StandardCharsets.UTF_8), createState.getBytes(StandardCharsets.UTF_8), LocaleController.getString(R.string.Error, null).getBytes(StandardCharsets.UTF_8), this.visible, this.sandboxBackend);

                String createSessionKey = this.themeName;
                // The new handle is passed to the main thread inside a task rather than stored
                // here.
                this.mainHandler.post(new WidgetUpdateTask(this, nativeHandle, width, createSessionKey, safeArea));
            } catch (Exception error) {
                // An instance created before the failure is destroyed on the sandbox executor. The
                // failure is reported through a main-thread task, and the exception is then
                // rethrown to the caller.
                if (nativeHandle != 0L) {
                    WidgetSandbox.executor.execute(new DestroySandboxTask(nativeHandle));
                }

                this.mainHandler.post((new DelayedAction(4, this, error)));
                throw error;
            } finally {
                Trace.endSection();
            }
        }
    }

    public static boolean isWidgetsDisabled() {
        // Checks accounts 0 to 3; any activated account whose app config marks widgets disabled
        // blocks every session.
        for (int account = 0; account < 4; ++account) {
            if (UserConfig.getInstance(account).isClientActivated() && ((WidgetsConfig) MessagesController.getInstance(account).appConfig.widgetsSetting.value).disabled) {
                return true;
            }
        }

        return false;
    }

    public final void enqueueFrame(WidgetRenderTask surface, WidgetTouchInput[] touches, double tgTouchX, int delta, int tgAux0, float touchY, float rotationRadians, int gravityY, int width, int height, WidgetListener callback) {
        synchronized (this.lock) {
            if (this.destroyed) {
                surface.release();
                return;
            }

            // Only the newest frame is kept, so an older frame that was never consumed releases
            // its surface before being replaced.
            if (this.pendingFrame != null) {
                this.pendingFrame.surface.release();
            }

            this.pendingFrame = new LayerSnapshot(surface, touches, tgTouchX, delta, tgAux0, touchY, rotationRadians, gravityY, width, height, callback, this.hasBackground, this.fullscreen);
            // frameQueued keeps at most one frameRunnable posted while frames pile up.
            if (!this.frameQueued) {
                this.frameQueued = true;
                this.mainHandler.post(this.frameRunnable);
            }
        }

        // These are set outside the lock through volatile fields, and are skipped when the session
        // was already destroyed.
        this.frameSize = tgAux0;
        this.hasFrame = true;
    }

    public final WidgetActionTask frameRunnable;
    public final WidgetActionTask reloadRunnable;
    public final WidgetActionTask stopRunnable;

    public void setSafeArea(String safeAreaJson) {
        // A safe area is stored even without a native handle, so that createSession can merge it
        // later; a null or unchanged value is ignored.
        if (!this.destroyed && safeAreaJson != null && !safeAreaJson.equals(this.safeAreaJson)) {
            this.safeAreaJson = safeAreaJson;
            long nativeHandle = this.nativeHandle;
            if (nativeHandle != 0L) {
                WidgetSandboxNative.safeArea(nativeHandle, safeAreaJson.getBytes(StandardCharsets.UTF_8));
            }

        }
    }

    public final void requestFrame() {
        if (!this.destroyed && this.nativeHandle != 0L && !this.frameScheduled && !this.paused.get()) {
            // needsDraw schedules a frame even when the widget is hidden, while gestures,
            // animation or scrolling count only when it is visible. frameScheduled keeps a single
            // Choreographer callback pending.
            if (this.needsDraw.get() || this.visible && (this.hasGesture.get() || this.hasAnimation.get() || this.hasScrolling.get())) {
                this.frameScheduled = true;
                Choreographer.getInstance().postFrameCallback(this.frameCallbackHook);
            }

        }
    }

    public final FrameTickCallback frameCallbackHook;

    public final WidgetActionTask startRunnable;

    public void setVisible(boolean visible) {
        if (!this.destroyed && this.visible != visible) {
            this.visible = visible;
            long nativeHandle = this.nativeHandle;
            if (nativeHandle != 0L) {
                WidgetSandboxNative.visible(nativeHandle, visible);
            }

            // Becoming visible may need a frame at once; hiding only informs the native side.
            if (visible) {
                this.requestFrame();
            }
        }

    }
}
