// Stand-in for the host app's ow: only the members this project calls.
package org.telegram.ui;

public class ow {
    public wx P0;
}
