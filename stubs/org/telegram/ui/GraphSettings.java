// Stand-in for the host app's GraphSettings: only the members this project calls.
package org.telegram.ui;

public class GraphSettings {
}
