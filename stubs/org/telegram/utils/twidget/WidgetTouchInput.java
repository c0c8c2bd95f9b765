// Stand-in for the host app's WidgetTouchInput: only the members this project calls.
package org.telegram.utils.twidget;

public class WidgetTouchInput {
    public WidgetRenderTask layer;
}
