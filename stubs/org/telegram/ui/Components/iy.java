// Stand-in for the host app's iy: only the members this project calls.
package org.telegram.ui.Components;

public class iy {
}
