// Stand-in for Play services' a_2: only the members this project calls.
package b8;

import android.os.Parcel;

public class a_2 {
    public Parcel P0() {
        return Parcel.obtain();
    }

    public void T0(Parcel data, int code) {
    }
}
