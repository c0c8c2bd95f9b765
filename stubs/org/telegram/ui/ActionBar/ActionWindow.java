// Stand-in for the host app's ActionWindow: only the members this project calls.
package org.telegram.ui.ActionBar;

public class ActionWindow {
}
