// Stand-in for Play services' d: only the members this project calls.
package t7;

import android.os.IBinder;
import android.os.Parcel;

public class d {
    public static void c(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
