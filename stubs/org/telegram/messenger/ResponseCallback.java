// Stand-in for the host app's ResponseCallback: only the members this project calls.
package org.telegram.messenger;

public interface ResponseCallback {
    void onResponse(Object response, Object error);
}
