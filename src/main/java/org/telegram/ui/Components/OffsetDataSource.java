/*
 * Data source wrapper that forwards every call to an upstream source, except open. Open rebuilds
 * the request spec so that its b value equals the incoming e value plus a fixed offset, then opens
 * upstream with that spec. Reads, close, URI, headers and transfer listeners pass straight
 * through.
 */
package org.telegram.ui.Components;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.telegram.messenger.secretmedia.ExtendedDefaultDataSource;

public final class OffsetDataSource implements i2.h {
    public final i2.h upstream;
    public final long offset;

    public OffsetDataSource(ExtendedDefaultDataSource upstream, long offset) {
        this.upstream = upstream;
        this.offset = offset;
    }

    @Override
    public final void addTransferListener(i2.d0_2 transferListener) {
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public final void close() throws i2.a0_2, i2.a_2, i2.d, i2.t_2, i2.w_2 {
        this.upstream.close();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final long open(i2.n_2 dataSpec) throws d2.v0_2, i2.k_2, UnsupportedEncodingException {
        // The incoming spec is left as is: a builder from dataSpec.a() takes the adjusted b, and
        // d() builds the spec upstream opens. For example, with e of 100 and an offset of 4096,
        // upstream receives b of 4196.
        i2.m_2 builder = dataSpec.a();
        builder.b = dataSpec.e + this.offset;
        // The returned value is whatever upstream reports, with no correction for the offset.
        return this.upstream.open(builder.d());
    }

    @Override
    public final int read(byte[] buffer, int bufferOffset, int readLength) throws i2.a0_2, i2.a_2, i2.d, i2.e0_2, i2.t_2, i2.w_2 {
        // Reads are forwarded unchanged, so the offset applies only through open.
        return this.upstream.read(buffer, bufferOffset, readLength);
    }
}
