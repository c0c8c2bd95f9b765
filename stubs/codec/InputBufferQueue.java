// Stand-in for the host app's InputBufferQueue: only the members this project calls.
package codec;

import android.os.Bundle;

import crypto.CryptoData;

public interface InputBufferQueue {
    void start();

    void flush();

    void shutdown();

    void queueInputBuffer(int index, int size, int flags, long presentationTimeUs);

    void queueSecureInputBuffer(int index, CryptoData cryptoInfo, long presentationTimeUs, int flags);

    void setParameters(Bundle params);
}
