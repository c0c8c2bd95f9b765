// Stand-in for the Android car app library's IStartCarApp: only the members this project calls.
package androidx.car.app;

import android.content.Intent;

public interface IStartCarApp {
    void startCarApp(Intent intent);
}
