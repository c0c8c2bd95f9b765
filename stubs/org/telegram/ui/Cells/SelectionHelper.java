// Stand-in for the host app's SelectionHelper: only the members this project calls.
package org.telegram.ui.Cells;

public class SelectionHelper {
}
