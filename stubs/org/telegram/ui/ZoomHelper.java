// Stand-in for the host app's ZoomHelper: only the members this project calls.
package org.telegram.ui;

public class ZoomHelper {
}
