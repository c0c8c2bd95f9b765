// Stand-in for the host app's ComponentArrays: only the members this project calls.
package org.telegram.ui.Components;

public class ComponentArrays {
    public static int[] values;
}
