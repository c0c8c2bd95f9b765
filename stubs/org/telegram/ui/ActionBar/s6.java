// Stand-in for the host app's s6: only the members this project calls.
package org.telegram.ui.ActionBar;

public class s6 {
}
