// Stand-in for the host app's DrawMode: only the members this project calls.
package org.telegram.ui.Components;

/** SectionsDecoration reads the ordinals: 0, 1 and 3 have their own painting paths. */
public enum DrawMode {
    FILL_BACKGROUND, BLEND_FILL, GAP_FILL, DRAW_VERTICES
}
