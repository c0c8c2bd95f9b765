// Stand-in for the host app's lx: only the members this project calls.
package org.telegram.ui.Components;

public class lx {
}
