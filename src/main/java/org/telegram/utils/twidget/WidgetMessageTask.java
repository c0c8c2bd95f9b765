/*
 * Only actions 1 and above are dropped once the session is destroyed. Action 0 always reaches
 * updateCallback when it is set. Payloads for actions 0 and 2 and above must parse as JSON, or
 * they are silently discarded.
 */
package org.telegram.utils.twidget;

import org.json.JSONObject;
import org.telegram.ui.Components.EmbedDrawer;

/** Hands a message string from a widget session to its callbacks; the action selects the receiver. */
public final class WidgetMessageTask implements Runnable {
    public final int action;
    public final WidgetSandboxSession widget;
    public final String payload;

    public WidgetMessageTask(WidgetSandboxSession widget, String payload, int i) {
        this.action = i;
        this.widget = widget;
        this.payload = payload;
    }

    @Override
    public final void run() {
        WidgetSandboxSession widgetController;
        switch (action) {
            case 0: {
                widgetController = this.widget;
                String payload = this.payload;
                // Unlike the other actions, this one still runs after the session is destroyed.
                if (widgetController.updateCallback != null) {
                    // Parse errors and exceptions from storeData are swallowed, dropping the
                    // message. A missing or non-object values field becomes an empty JSONObject.
                    try {
                        JSONObject jsonObject = new JSONObject(payload);
                        JSONObject values = jsonObject.optJSONObject("values");
                        widgetController.updateCallback.storeData(jsonObject.optString("area"), values == null ? new JSONObject() : values);
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            case 1: {
                widgetController = this.widget;
                String payload = this.payload;
                if (!widgetController.destroyed) {
                    WidgetHost widgetHostView = widgetController.initCallback;
                    if (widgetHostView != null) {
                        EmbedDrawer embedDrawer = widgetHostView.viewHolder;
                        // Cursor changes reach the host only when messages are enabled, or when
                        // the drawer is both shown and loaded.
                        if (embedDrawer != null && (embedDrawer.messagesEnabled || (embedDrawer.shown && embedDrawer.loaded))) {
                            embedDrawer.host.onCursorChanged(payload);
                        }
                    }
                }
                break;
            }
            default: {
                widgetController = this.widget;
                String payload = this.payload;
                if (!widgetController.destroyed) {
                    WidgetHost widgetHostView = widgetController.initCallback;
                    if (widgetHostView != null) {
                        // Invalid JSON and exceptions thrown by onAction are ignored.
                        try {
                            widgetHostView.onAction(new JSONObject(payload));
                        } catch (Exception ignored) {
                        }
                    }
                }
                break;
            }
        }
    }
}
