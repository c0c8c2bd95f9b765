// Stand-in for the host app's ActionBarTheme: only the members this project calls.
package org.telegram.ui.ActionBar;

public class ActionBarTheme {
}
