// Stand-in for the host app's BoostsView: only the members this project calls.
package org.telegram.ui;

public class BoostsView {
}
