// Stand-in for the host app's TextColorHolder: only the members this project calls.
package org.telegram.ui.Components;

public interface TextColorHolder {
    void setTextColor(int color);
}
