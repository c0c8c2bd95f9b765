// Stand-in for the host app's ItemFilter: only the members this project calls.
package org.telegram.ui.Components;

public interface ItemFilter {
    boolean isSelected(int type);

    void onPageSelected(int type);
}
