// Stand-in for the host app's WebHost: only the members this project calls.
package org.telegram.ui;

public class WebHost {
}
