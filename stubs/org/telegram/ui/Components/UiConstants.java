// Stand-in for the host app's UiConstants: only the members this project calls.
package org.telegram.ui.Components;

public class UiConstants {
    public static int sharedValue;

    public int selectedPosition;
    public Object selectedObject;
}
