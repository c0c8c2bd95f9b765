package app.telbero.extension.telegram.misc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Everything UnifiedPush sends to the app comes in as a broadcast. The pending result stays open until UnifiedPush reports that its work on the broadcast has ended.
 */
public final class UnifiedPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // goAsync keeps the broadcast open after onReceive returns, until the callback below calls
        // finish.
        PendingResult result = goAsync();
        UnifiedPush.receive(context, intent, () -> {
            if (result != null) result.finish();
        });
    }
}
