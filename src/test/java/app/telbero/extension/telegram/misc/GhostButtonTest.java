/*
 * Checks GhostButton, which adds a ghost mode toggle to the host's header menu row. After attach,
 * the button is found only once the main looper is idled, while place adds it at once. The button
 * sits right after the search field and takes the width of the host's existing button. Clicking it
 * turns the GHOST_MODE setting on, and follow keeps it hidden while the search field shows or the
 * switch is off.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GhostButtonTest {

    private FrameLayout header;
    private LinearLayout menu;
    private View search;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.setContext(activity);
        header = new FrameLayout(activity);
        // The host's menu row is its own LinearLayout subclass: a search field that fills the
        // row, hidden while browsing, and a 100px button.
        menu = new LinearLayout(activity) {
        };
        search = new View(activity);
        search.setVisibility(View.GONE);
        menu.addView(search, new LinearLayout.LayoutParams(0, -1, 1f));
        menu.addView(new ImageView(activity), new LinearLayout.LayoutParams(100, -1));
        header.addView(menu);
        activity.setContentView(header);
    }

    @Test
    public void buttonJoinsTheRowAndFlipsGhostMode() {
        Settings.GHOST_BUTTON.saveCommitted(true);
        GhostButton.attach(header);
        shadowOf(Looper.getMainLooper()).idle();
        GhostButton.Ghost ghost = GhostButton.find(menu);
        // Index 1 is right after the search field and before the host's 100px button.
        assertSame(ghost, menu.getChildAt(1));
        // The width is copied from the host's 100px button.
        assertEquals(100, ghost.getLayoutParams().width);
        assertEquals(View.VISIBLE, ghost.getVisibility());

        ghost.performClick();
        assertTrue(Settings.GHOST_MODE.get());
        assertTrue(ghost.ghostMode());

        // A second attach adds no second button.
        GhostButton.place(header);
        // The row still holds three children, the search field, the ghost button and the host's
        // button, after a second placing.
        assertEquals(3, menu.getChildCount());
    }

    @Test
    public void hiddenWhileSearchingOrSwitchedOff() {
        // With the switch at its default, the button is placed but stays GONE.
        GhostButton.place(header);
        GhostButton.Ghost ghost = GhostButton.find(menu);
        assertEquals(View.GONE, ghost.getVisibility());
        Settings.GHOST_BUTTON.saveCommitted(true);
        // follow returns false here, yet it makes the button visible.
        assertFalse(ghost.follow());
        assertEquals(View.VISIBLE, ghost.getVisibility());
        search.setVisibility(View.VISIBLE);
        ghost.follow();
        assertEquals(View.GONE, ghost.getVisibility());
    }
}
