// Stand-in for the host app's DrawMath: only the members this project calls.
package org.telegram.ui.Cells;

import org.telegram.messenger.AndroidUtilities;

public class DrawMath {
    /** start moved by dpLength dp scaled by factor. */
    public static float scaledOffset(float dpLength, float factor, float start) {
        return start + AndroidUtilities.dpf(dpLength) * factor;
    }
}
