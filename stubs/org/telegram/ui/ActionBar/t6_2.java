// Stand-in for the host app's t6_2: only the members this project calls.
package org.telegram.ui.ActionBar;

public class t6_2 {
}
