// Stand-in for the host app's IndicatorProgressListener: only the members this project calls.
package org.telegram.ui.Components;

public interface IndicatorProgressListener {
    void setPagePosition(float progress);
}
