/*
 * Turns the reply to a bot widget query into exactly one call of WidgetHost.answer, passing a
 * status code, the normalized result data and the query id. Only the first reply acts, and the
 * pending timeout task is cancelled on the UI thread queue before the answer is given.
 */
package org.telegram.utils.twidget;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ResponseCallback;
import org.telegram.messenger.voip.TimeoutTask;
import org.telegram.tgnet.TLRPC;

public final class BotWidgetAnswerCallback implements ResponseCallback {
    public final boolean[] finished;
    public final TimeoutTask session;
    public final WidgetHost callback;
    public final long queryId;

    public BotWidgetAnswerCallback(boolean[] finished, TimeoutTask session, WidgetHost callback, long queryId) {
        this.finished = finished;
        this.session = session;
        this.callback = callback;
        this.queryId = queryId;
    }

    @Override
    public final void onResponse(Object response, Object error) {
        TLRPC.TL_messages_botWidgetQueryAnswer result = (TLRPC.TL_messages_botWidgetQueryAnswer) response;
        TLRPC.TL_error errorResult = (TLRPC.TL_error) error;
        WidgetHost callback;
        long queryId;
        int status;
        // finished is a one-element array, so every holder of it sees the same flag; once it is
        // set, later replies are dropped.
        if (!finished[0]) {
            finished[0] = true;
            AndroidUtilities.cancelRunOnUIThread(session);
            callback = this.callback;
            queryId = this.queryId;
            if (result != null) {
                status = 0;
                callback.answer(status, WidgetUtils.normalizeData(result.result), queryId);
            } else {
                String rpcError = errorResult != null ? errorResult.text : "";
                status = 1;
                // Status 0 means a result arrived. Status 1 is for WIDGET_RESPONSE_TIMEOUT, 2 for
                // any FLOOD_WAIT prefix, and 3 for anything else, including a missing error or
                // missing error text.
                if (!"WIDGET_RESPONSE_TIMEOUT".equals(rpcError)) {
                    status = rpcError != null && rpcError.startsWith("FLOOD_WAIT") ? 2 : 3;
                }
                callback.answer(status, null, queryId);
            }
        }
    }
}
