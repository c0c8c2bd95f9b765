// Stand-in for the host app's RequestInfoParser: only the members this project calls.
package org.telegram.messenger;

import android.content.Context;

import parsing.RequestInfo;
import requests.PendingRequest;

public class RequestInfoParser {
    public static RequestInfo parse(Context context, PendingRequest request) {
        return null;
    }
}
