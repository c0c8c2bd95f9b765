// Stand-in for the host app's BoostsPanel: only the members this project calls.
package org.telegram.ui;

public class BoostsPanel {
}
