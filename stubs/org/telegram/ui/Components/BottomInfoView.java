// Stand-in for the host app's BottomInfoView: only the members this project calls.
package org.telegram.ui.Components;

public interface BottomInfoView {
    int getBottomInfoMargin();
}
