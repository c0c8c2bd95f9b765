// Stand-in for the host app's ParcelWriter: only the members this project calls.
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelWriter {
    /** Writes 0 for null, else 1 followed by the value's fields. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
