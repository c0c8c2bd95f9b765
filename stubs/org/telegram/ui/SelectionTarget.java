// Stand-in for the host app's SelectionTarget: only the members this project calls.
package org.telegram.ui;

public class SelectionTarget {
}
