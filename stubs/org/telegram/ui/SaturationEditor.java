// Stand-in for the host app's SaturationEditor: only the members this project calls.
package org.telegram.ui;

public class SaturationEditor {
    public static float saturation;

    public PreviewLayout previewLayout = new PreviewLayout();
}
