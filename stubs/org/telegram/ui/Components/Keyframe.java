// Stand-in for the host app's Keyframe: only the members this project calls.
package org.telegram.ui.Components;

public class Keyframe {
    public double time;
    public int x;
    public int y;
}
