/*
 * Checks that CoverFlowView.applyGradient rewrites the colour arrays it is given in place, moving
 * each stop from its old colour toward the style's colour by where the stop lies in the glow.
 */
package app.ui.coverflow;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoverFlowViewTest {

    @Test
    public void gradientBlendsEachStopByItsPlaceInTheGlow() {
        CoverFlowView view = new CoverFlowView(RuntimeEnvironment.getApplication());
        // 0.8 × spotWidth is below L(180f): the glow reaches 180px to each side of 0 at density 1.
        view.layout(0, 0, 180, 100);
        SpotStyle style = new SpotStyle();
        style.paint = new Paint();
        style.shader = new LinearGradient(0, 0, 1, 0, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        style.primaryColor = Color.WHITE;
        style.accentColor = Color.WHITE;
        int[] primary = {Color.BLACK, Color.BLACK, Color.BLACK};
        int[] accent = primary.clone();
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.applyGradient(canvas, style, 0.5f, 100f, 100f, primary, new int[5], accent);
        // Worked case: the first stop becomes the style colour (white), the middle stop is an even
        // blend (0x7F7F7F), and the last stop stays black.
        assertArrayEquals(new int[]{Color.WHITE, 0xFF7F7F7F, Color.BLACK}, primary);
        // The accent array starts equal to primary and its style colour is the same white, so it
        // must end identical.
        assertArrayEquals(primary, accent);
    }
}
