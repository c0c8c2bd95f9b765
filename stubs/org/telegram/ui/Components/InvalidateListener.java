// Stand-in for the host app's InvalidateListener: only the members this project calls.
package org.telegram.ui.Components;

public interface InvalidateListener {
    void onInvalidated();
}
