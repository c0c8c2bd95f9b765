// Stand-in for the host app's ActionBarRef: only the members this project calls.
package org.telegram.ui.Components;

public class ActionBarRef {
}
