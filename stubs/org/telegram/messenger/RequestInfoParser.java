// Stand-in for the host app's RequestInfoParser: only the members this project calls.
package org.telegram.messenger;

import android.content.Context;

import parsing.RequestInfo;
import requests.PendingRequest;

public class RequestInfoParser {
    /** The stand-in reads the request's fields as they are. */
    public static RequestInfo parse(Context context, PendingRequest request) {
        RequestInfo info = new RequestInfo();
        info.label = request.label;
        info.position = request.position;
        info.phoneNumber = request.phoneNumber;
        info.detail = request.detail;
        info.note = request.note;
        return info;
    }
}
