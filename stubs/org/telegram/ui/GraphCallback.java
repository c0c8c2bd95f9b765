// Stand-in for the host app's GraphCallback: only the members this project calls.
package org.telegram.ui;

public class GraphCallback {
}
