// Stand-in for the host app's WidgetUtils: only the members this project calls.
package org.telegram.utils.twidget;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;

public class WidgetUtils {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();
    public static final HashMap publicDataRequests = new HashMap();
    public static final HashMap storedData = new HashMap();
    public static final HashMap pendingSaves = new HashMap();
    public static final HashMap sizeCaches = new HashMap();
    public static boolean linkDialogShown;
    public static WidgetActionRunnable saveTask;

    public static String normalizeData(String data) {
        return data;
    }

    public static void applyData(WidgetEntry entry, int state, String data) {
        entry.state = state;
        entry.publicData = data;
    }

    public static void syncEntries() {
    }

    /** The entry whose host is the given one, or null. */
    public static WidgetEntry findEntry(WidgetHost host) {
        for (Object value : entries.values()) {
            if (value instanceof WidgetEntry && ((WidgetEntry) value).host == host) {
                return (WidgetEntry) value;
            }
        }
        return null;
    }

    public static void markRenderedFrame(WidgetEntry entry) {
    }

    public static int convertSize(int size) {
        return size;
    }

    public static synchronized WidgetSizeCache sizeCacheFor(String key) {
        WidgetSizeCache cache = (WidgetSizeCache) sizeCaches.get(key);
        if (cache == null) {
            cache = new WidgetSizeCache();
            sizeCaches.put(key, cache);
        }
        return cache;
    }

    public static void onHostReleased() {
    }

    public static boolean canRequestWallet(WidgetEntry entry) {
        return false;
    }

    public static void reloadAll() {
    }

    public static void putEntry(WidgetEntry entry) {
        entries.put(entry.key(), entry);
    }

    public static void saveEntries() {
    }

    public static final HashMap layouts = new HashMap();

    /** The host of the entry kept for the url, or null. */
    public static WidgetHost obtain(String url) {
        WidgetEntry entry = (WidgetEntry) entries.get(url);
        return entry == null ? null : entry.host;
    }

    public static boolean isRegistered(String url) {
        return entries.containsKey(url);
    }

    /** The first of the cells, or null when there are none. */
    public static org.telegram.ui.Components.EmbedBlockCell pickPrimary(java.util.ArrayList cells) {
        return cells.isEmpty() ? null : (org.telegram.ui.Components.EmbedBlockCell) cells.get(0);
    }

    public static String describeState(String url, WidgetHost widget, int width) {
        return "";
    }

    public static int computeHeight(String url, WidgetHost widget, int width) {
        return 0;
    }

    public static void resume(WidgetHost widget) {
        widget.paused = false;
    }

    public static void pause(WidgetHost widget) {
        widget.paused = true;
    }
}
