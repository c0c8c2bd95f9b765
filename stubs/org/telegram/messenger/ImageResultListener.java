// Stand-in for the host app's ImageResultListener: only the members this project calls.
package org.telegram.messenger;

public interface ImageResultListener {
    /** Results come as ImageResult from ImageFileCallback and as other objects from other callers. */
    void onResult(Object result);
}
