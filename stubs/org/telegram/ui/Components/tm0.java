// Stand-in for the host app's tm0 (a global search tab): only the members this project calls.
package org.telegram.ui.Components;

public class tm0 {
    /** The tab's kind. */
    public int a;

    public tm0(int a) {
        this.a = a;
    }
}
