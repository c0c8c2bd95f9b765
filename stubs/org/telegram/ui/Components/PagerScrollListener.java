// Stand-in for the host app's PagerScrollListener: only the members this project calls.
package org.telegram.ui.Components;

public interface PagerScrollListener extends IndicatorProgressListener {
}
