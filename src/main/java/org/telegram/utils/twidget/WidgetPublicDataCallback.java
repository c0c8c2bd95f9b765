/*
 * Handles the reply to a periodic widget public data request. It first checks that the request is
 * still the one registered for its account and peer. It then updates every matching widget entry
 * whose data or hash changed, saves the new data through the storage queue, and schedules the next
 * poll. The poll interval comes from the reply and stays on the request for later rounds.
 */
package org.telegram.utils.twidget;

import android.text.TextUtils;

import java.util.Collection;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.ResponseCallback;
import org.telegram.messenger.SaveWidgetDataTask;
import org.telegram.tgnet.TLRPC;

public final class WidgetPublicDataCallback implements ResponseCallback {
    public final PublicDataRequest request;

    public WidgetPublicDataCallback(PublicDataRequest request) {
        this.request = request;
    }

    @Override
    public final void onResponse(Object response, Object error) {
        TLRPC.messages_WidgetPublicData publicData = (TLRPC.messages_WidgetPublicData) response;
        TLRPC.TL_error error2 = (TLRPC.TL_error) error;
        final PublicDataRequest request = this.request;
        request.requestId = 0;
        // A request no longer stored under its "account/peerId" key has been replaced or dropped,
        // so it neither updates entries nor schedules another poll.
        if (WidgetUtils.publicDataRequests.get(request.account + "/" + request.peerId) != request) {
            return;
        }
        if (publicData != null) {
            int period = publicData.period;
            // A non-positive period becomes 30 seconds and is then clamped to 5..3600, so 0 gives
            // 30, 2 gives 5 and 7200 gives 3600. On an error reply the previous period is kept.
            if (period <= 0) {
                period = 30;
            }
            request.period = period;
            request.period = Math.max(5, Math.min(3600, request.period));
            if (publicData instanceof TLRPC.TL_messages_widgetPublicData) {
                final TLRPC.TL_messages_widgetPublicData data = (TLRPC.TL_messages_widgetPublicData) publicData;
                request.hash = data.hash;
                String normalizedData = WidgetUtils.normalizeData(data.data);
                final int account = request.account;
                for (final WidgetEntry entry : (Collection<WidgetEntry>) WidgetUtils.entries.values()) {
                    if (entry.account == account && entry.peerId == request.peerId && !entry.frozen && (!TextUtils.equals(entry.publicData, normalizedData) || entry.publicDataHash != data.hash)) {
                        entry.publicDataHash = data.hash;
                        WidgetUtils.applyData(entry, entry.state, normalizedData);
                        if (entry.media != null) {
                            entry.media.public_data_hash = data.hash;
                        }
                        MessagesStorage storage = MessagesStorage.getInstance(account);
                        final long entryHash = data.hash;
                        // The entry receives the normalized data, while storage receives the raw
                        // data, with null saved as an empty string.
                        final String finalData = data.data == null ? "" : data.data;
                        storage.storageQueue.post(new SaveWidgetDataTask(storage, entry.messageId, entry.dialogId, finalData, entryHash, null));
                    }
                }
            }
        }
        // The period is in seconds, so a period of 30 schedules the next poll after 30000 ms.
        AndroidUtilities.runOnUIThread(request.pollRunnable, request.period * 1000L);
    }
}
