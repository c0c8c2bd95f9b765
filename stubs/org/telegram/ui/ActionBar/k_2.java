// Stand-in for the host app's k_2: only the members this project calls.
package org.telegram.ui.ActionBar;

public abstract class k_2 {
    public void b(int id) {
    }
}
