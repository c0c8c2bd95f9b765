// Stand-in for the host app's PreviewContainer: only the members this project calls.
package org.telegram.ui.Components;

public class PreviewContainer {
    public BitmapPreview preview;
}
