// Stand-in for the host app's ComponentIndex: only the members this project calls.
package org.telegram.ui.Components;

public class ComponentIndex {
    public static int index;
}
