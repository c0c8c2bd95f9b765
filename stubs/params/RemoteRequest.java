// Stand-in for the host app's RemoteRequest: only the members this project calls.
package params;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
