package app.telbero.extension.telegram.misc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Bound by UnifiedPush; hands back the binder that {@link UnifiedPush#raise} gives.
 */
public final class UnifiedPushRaise extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets whatever binder UnifiedPush.raise gives for this service.
        return UnifiedPush.raise(this);
    }
}
