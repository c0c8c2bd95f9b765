// Stand-in for the host app's RenderNodeOutline: only the members this project calls.
package compat;

import android.graphics.RenderNode;

public class RenderNodeOutline {
    public static RenderNode toRenderNode(Object target) {
        return (RenderNode) target;
    }
}
