// Stand-in for the host app's BinderProxy: only the members this project calls.
package internal;

import android.os.IBinder;
import android.os.Parcel;

public class BinderProxy {
    public IBinder remote;

    public Parcel obtainParcel() {
        return Parcel.obtain();
    }
}
