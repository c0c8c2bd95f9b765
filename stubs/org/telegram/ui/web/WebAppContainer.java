// Stand-in for the host app's WebAppContainer: only the members this project calls.
package org.telegram.ui.web;

import java.util.ArrayList;

import org.json.JSONObject;

public class WebAppContainer {
    public String currentUrl;
    public long lastQrTextTime;
    public boolean qrPopupShown;
    /** Posted events in order: the name, then its data. */
    public final ArrayList<Object[]> postedEvents = new ArrayList<>();

    public void postEvent(String eventType, JSONObject data) {
        postedEvents.add(new Object[]{eventType, data});
    }
}
