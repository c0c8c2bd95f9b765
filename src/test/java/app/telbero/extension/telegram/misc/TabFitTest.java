/*
 * Tests TabFit, which scales list.A0 down so the width laid out in list.A0.G fits the row around
 * it, and undoes this when FIT_ALL_TABS goes off. setUp lays out 1000 px in list.A0.G inside an
 * 800 px row, and update works from those two widths. refreshAll later reaches the same list
 * without being handed it. scaleFor holds the pure rule that turns the two widths into a scale.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.ui.Components.mz;
import org.telegram.ui.wx;

@RunWith(RobolectricTestRunner.class)
public class TabFitTest {

    private wx list;

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        list = new wx(null);
        list.A0 = new mz(RuntimeEnvironment.getApplication());
        // The tabs' content is 1000 px wide, in a row that offers 800.
        list.A0.G = new RecyclerView(RuntimeEnvironment.getApplication());
        list.A0.G.layout(0, 0, 1000, 40);
        FrameLayout row = new FrameLayout(RuntimeEnvironment.getApplication());
        row.addView(list.A0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
        row.layout(0, 0, 800, 40);
    }

    @Test
    public void shrinksTheStripToFitAndUndoesItWhenOff() {
        Settings.FIT_ALL_TABS.saveCommitted(true);
        TabFit.update(list);
        // 800 / 1000 gives a scale of 0.8, and the width is set to the full 1000, so once scaled
        // it spans the 800 px row.
        assertEquals(0.8f, list.A0.getScaleX(), 0.001f);
        assertEquals(1000, list.A0.getLayoutParams().width);

        Settings.FIT_ALL_TABS.saveCommitted(false);
        // refreshAll takes no list, yet it resets this one: the scale goes back to 1 and the width
        // back to MATCH_PARENT.
        TabFit.refreshAll();
        assertEquals(1f, list.A0.getScaleX(), 0.001f);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, list.A0.getLayoutParams().width);
    }

    @Test
    public void scaleStopsAtTheSmallestAndLeavesWhatFits() {
        // 800 / 2000 would be 0.4, but the scale is held at SMALLEST; content that already fits,
        // 700 in 800, keeps 1, and a row offering 0 px also gives 1.
        assertEquals(TabFit.SMALLEST, TabFit.scaleFor(2000, 800), 0f);
        assertEquals(1f, TabFit.scaleFor(700, 800), 0f);
        assertEquals(1f, TabFit.scaleFor(1000, 0), 0f);
    }
}
