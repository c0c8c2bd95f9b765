/*
 * Checks PagerTabsView.onPageScrolled, which takes a progress, a source position and a target
 * position. It maps positions to ids through positionToId and tells the TabsPager which tab is
 * being switched to. Progress is clamped to the range 0 to 1. At 1 the target becomes current and
 * the pending target resets to -1.
 */
package org.telegram.ui.Components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagerTabsViewTest {

    private PagerTabsView tabs(TabsPager pager) {
        PagerTabsView view = new PagerTabsView(pager, RuntimeEnvironment.getApplication(), true, 5, null);
        view.listView = new ListView(RuntimeEnvironment.getApplication());
        view.delegate = new DelegateAdapter(pager);
        view.positionToId.put(2, 20);
        view.positionToId.put(3, 30);
        return view;
    }

    @Test
    public void aPartialScrollKeepsTheSourceAndReportsTheTargetPastHalfway() {
        TabsPager pager = new TabsPager();
        PagerTabsView view = tabs(pager);
        view.onPageScrolled(0.6f, 2, 3);
        assertEquals(2, view.currentPosition);
        assertEquals(20, view.currentId);
        assertEquals(3, view.nextPosition);
        assertEquals(30, view.nextId);
        assertEquals(0.6f, view.animationProgress, 0f);
        // Past halfway, at 0.6, the pager is told target 3 moving forward, while the list stays
        // scrolled to the source 2.
        assertEquals(2, view.scrolledToTab);
        assertEquals(3, pager.switchedTo);
        assertTrue(pager.switchedForward);
    }

    @Test
    public void progressIsClampedAndAFullScrollMakesTheTargetCurrent() {
        TabsPager pager = new TabsPager();
        PagerTabsView view = tabs(pager);
        view.onPageScrolled(1.3f, 2, 3);
        assertEquals(1f, view.animationProgress, 0f);
        assertEquals(3, view.currentPosition);
        assertEquals(30, view.currentId);
        assertEquals(-1, view.nextPosition);

        // Going back from 3 to 2 at -0.2 clamps the progress to 0 and leaves no pending target.
        // The pager is told 3 again, this time with forward false.
        view.onPageScrolled(-0.2f, 3, 2);
        assertEquals(0f, view.animationProgress, 0f);
        assertEquals(-1, view.nextPosition);
        assertEquals(-1, view.nextId);
        assertEquals(3, pager.switchedTo);
        assertFalse(pager.switchedForward);
    }
}
