// Stand-in for the host app's ThemeCell: only the members this project calls.
package org.telegram.ui;

public class ThemeCell {
}
