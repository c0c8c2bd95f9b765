// Stand-in for the host app's ComponentCounter: only the members this project calls.
package org.telegram.ui.Components;

public class ComponentCounter {
    public static int count;
}
