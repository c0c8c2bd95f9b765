// Stand-in for the host app's LayoutConstants: only the members this project calls.
package org.telegram.ui;

public class LayoutConstants {
}
