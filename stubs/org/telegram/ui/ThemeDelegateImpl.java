// Stand-in for the host app's ThemeDelegateImpl: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarTheme2;

public class ThemeDelegateImpl implements ActionBarTheme2 {
}
