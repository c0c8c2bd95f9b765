// Stand-in for the host app's ViewStateListener: only the members this project calls.
package org.telegram.ui;

public interface ViewStateListener {
    void onPrepared();

    void onStop();

    Object get();
}
