// Stand-in for the host app's ChatInsets: only the members this project calls.
package org.telegram.ui.Cells;

public class ChatInsets {
    public boolean hasOffset;
    public float offsetX;
    public float offsetY;

    public boolean animating;
    public float deltaTop;
    public float deltaBottom;
}
