// Stand-in for the host app's h (a data source): only the members this project calls.
package i2;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public interface h {
    void addTransferListener(d0_2 transferListener);

    void close() throws a0_2, a_2, d, t_2, w_2;

    Map getResponseHeaders();

    Uri getUri();

    long open(n_2 dataSpec) throws d2.v0_2, k_2, UnsupportedEncodingException;

    int read(byte[] buffer, int offset, int length) throws a0_2, a_2, d, e0_2, t_2, w_2;
}
