// Stand-in for the host app's CompletionCallback: only the members this project calls.
package org.telegram.messenger;

public interface CompletionCallback {
    void onComplete(Object result, boolean success);
}
