// Stand-in for the host app's vx (a page of a chat list screen): only the members this project calls.
package org.telegram.ui;

public class vx {
    /** The folder the page shows. */
    public int h;
}
