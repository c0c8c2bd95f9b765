// Stand-in for the host app's ProgressListener: only the members this project calls.
package org.telegram.messenger;

public interface ProgressListener {
    default void onProgress(float progress, int state) {
    }

    default void onResult(int result) {
    }
}
