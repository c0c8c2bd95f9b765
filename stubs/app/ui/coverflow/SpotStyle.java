// Stand-in for the host app's SpotStyle: only the members this project calls.
package app.ui.coverflow;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

public class SpotStyle {
    public final Matrix matrix = new Matrix();
    public Paint paint;
    public Shader shader;
    public int primaryColor;
    public int secondaryColor;
    public int accentColor;
}
