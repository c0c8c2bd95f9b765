// Stand-in for the host app's q0_2: only the members this project calls.
package d2;

import android.net.Uri;

public class q0_2 {
    public Uri n;
    public byte[] k;
}
