// Stand-in for the host app's SelectionExtras: only the members this project calls.
package org.telegram.ui;

public class SelectionExtras {
}
