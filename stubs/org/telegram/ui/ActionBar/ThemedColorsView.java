// Stand-in for the host app's ThemedColorsView: only the members this project calls.
package org.telegram.ui.ActionBar;

import java.util.HashSet;

public interface ThemedColorsView {
    void addColorKeys(HashSet set);

    void updateColors();
}
