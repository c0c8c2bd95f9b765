// Stand-in for the host app's n_2: only the members this project calls.
package xb;

import com.google.android.gms.internal.clearcut.y0_2;

public class n_2 extends Exception {
    public final int code;
    public final y0_2 statusLine;

    public n_2(int code, String message, y0_2 statusLine) {
        super(message);
        this.code = code;
        this.statusLine = statusLine;
    }
}
