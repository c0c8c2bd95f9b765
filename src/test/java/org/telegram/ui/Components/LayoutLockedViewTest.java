/*
 * Checks that LayoutLockedView drops requestLayout calls while its owner ListContainer has
 * layoutLocked set, and passes them on once the flag is cleared.
 */
package org.telegram.ui.Components;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutLockedViewTest {

    @Test
    public void layoutRequestsAreDroppedWhileTheOwnerIsLocked() {
        ListContainer owner = new ListContainer();
        owner.layoutLocked = true;
        LayoutLockedView view = new LayoutLockedView(owner, RuntimeEnvironment.getApplication());
        // Laying out first clears the request left pending from construction, so the next check
        // sees only the call made while locked.
        view.layout(0, 0, 10, 10);
        view.requestLayout();
        assertFalse(view.isLayoutRequested());
        owner.layoutLocked = false;
        view.requestLayout();
        assertTrue(view.isLayoutRequested());
    }
}
