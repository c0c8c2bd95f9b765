// Stand-in for Play services' c_2: only the members this project calls.
package i8;

import android.os.Parcel;

public class c_2 {
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
