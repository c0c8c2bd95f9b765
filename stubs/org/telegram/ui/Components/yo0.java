// Stand-in for the host app's yo0: only the members this project calls.
package org.telegram.ui.Components;

public class yo0 {
    public Object a;
}
