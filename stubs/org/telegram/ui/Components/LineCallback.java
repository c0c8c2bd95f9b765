// Stand-in for the host app's LineCallback: only the members this project calls.
package org.telegram.ui.Components;

public interface LineCallback {
    void onLine(CharSequence text);
}
