// Stand-in for the host app's WidgetSandboxNative: only the members this project calls.
package org.telegram.utils.twidget;

public class WidgetSandboxNative {
    public static long create(byte[] assetDir, byte[] widgetId, byte[] theme, float width, float density, int cpuMultiplier, byte[] language, byte[] extraJson, byte[] state, byte[] errorText, boolean visible, WidgetSandboxBackend backend) {
        return 0L;
    }

    public static void destroy(long handle) {
    }

    public static void tick(long handle, float timeMs, boolean gesture, boolean animating, boolean draw) {
    }

    public static void width(long handle, float width) {
    }

    public static void theme(long handle, byte[] theme) {
    }

    public static void safeArea(long handle, byte[] safeArea) {
    }

    public static void visible(long handle, boolean visible) {
    }

    public static void answerRequest(long handle, long requestId, int status, byte[] body) {
    }

    public static void repaint(long handle) {
    }

    public static void hover(long handle, int phase, float x, float y, int id) {
    }

    public static void data(long handle, byte[] data) {
    }

    public static void touch(long handle, int eventType, float x, float y, int radius, boolean primary, boolean wasPressed, int id, int source) {
    }
}
