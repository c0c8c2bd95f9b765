// Stand-in for the host app's ResultDelegate: only the members this project calls.
package org.telegram.messenger;

public interface ResultDelegate {
    void onResult(int result);
}
