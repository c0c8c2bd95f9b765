/*
 * Checks two branches of ViewTask on a SheetHost. Code 3 moves the loading bar's progress a step
 * toward 0.7 and leaves it there once reached; code 10 resets animationState to 0 when a
 * transition view is present, while code 1 leaves it unchanged.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewTaskTest {

    /**
     * Runs one code-3 step from the given progress and returns the result. Both cases fit a step
     * of one twentieth of the gap to 0.7: 0.30 gains 0.02 and 0.50 gains 0.01.
     */
    private static float creep(float from) {
        SheetHost host = new SheetHost();
        // An empty runnable is supplied for the host's progress callback.
        host.progressRunnable = () -> { };
        host.loadingLayout.progressBar.setProgress(false, from);
        new ViewTask(host, 3).run();
        return host.loadingLayout.progressBar.getCurrentProgress();
    }

    @Test
    public void loadingBarCreepsTowardSeventyPercent() {
        assertEquals(0.32f, creep(0.30f), 1e-6f);
        assertEquals(0.51f, creep(0.50f), 1e-6f);
        assertEquals(0.7f, creep(0.7f), 0f);
    }

    @Test
    public void openFinishNeedsOnlyTheTransitionView() {
        SheetHost host = new SheetHost();
        host.transitionView = new View(RuntimeEnvironment.getApplication());
        host.animationState = 5;
        new ViewTask(host, 1).run();
        assertEquals(5, host.animationState);
        // Code 10 resets the state to 0 with only the transition view set.
        new ViewTask(host, 10).run();
        assertEquals(0, host.animationState);
    }
}
