// Stand-in for the host app's TextEffectRenderer: only the members this project calls.
package org.telegram.messenger;

import android.graphics.Canvas;
import android.text.Layout;
import android.view.View;

import java.util.List;

public class TextEffectRenderer {
    public static final TextEffectRenderer instance = new TextEffectRenderer();

    public void render(View view, boolean a, int mode, int b, Object layoutReference, int c, Layout layout, List effects, Canvas canvas, boolean d) {
    }
}
