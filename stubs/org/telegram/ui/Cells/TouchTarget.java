// Stand-in for the host app's TouchTarget: only the members this project calls.
package org.telegram.ui.Cells;

public interface TouchTarget {
}
