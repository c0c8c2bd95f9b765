// Stand-in for the host app's ReadyToPayRequest: only the members this project calls.
package wallet;

import android.os.Parcel;

public class ReadyToPayRequest {
    public void writeToParcel(Parcel dest, int flags) {
    }
}
