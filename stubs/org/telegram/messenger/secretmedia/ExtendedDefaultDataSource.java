// Stand-in for the host app's ExtendedDefaultDataSource: only the members this project calls.
package org.telegram.messenger.secretmedia;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

import i2.d0_2;
import i2.h;
import i2.n_2;

/**
 * open only stores the spec and reports length 0; the host app's class actually opens the source.
 */
public class ExtendedDefaultDataSource implements h {
    public n_2 openedSpec;

    @Override
    public void addTransferListener(d0_2 transferListener) {
    }

    @Override
    public void close() {
    }

    @Override
    public Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public long open(n_2 dataSpec) {
        openedSpec = dataSpec;
        return 0;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        return 0;
    }
}
