// Stand-in for the host app's ImageResultListener: only the members this project calls.
package org.telegram.messenger;

import patterns.ImageResult;

public interface ImageResultListener {
    void onResult(ImageResult result);
}
