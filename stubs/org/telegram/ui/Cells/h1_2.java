// Stand-in for the host app's h1_2: only the members this project calls.
package org.telegram.ui.Cells;

public class h1_2 {
    public static float w(float a, float b, float c, float d) {
        return 0f;
    }
}
