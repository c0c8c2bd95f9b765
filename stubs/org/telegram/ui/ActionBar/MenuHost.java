// Stand-in for the host app's MenuHost: only the members this project calls.
package org.telegram.ui.ActionBar;

public class MenuHost {
}
