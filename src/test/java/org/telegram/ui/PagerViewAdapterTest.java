/*
 * Checks PagerViewAdapter's page numbering on a ChatListFragment host: with one page disabled, two
 * pages are counted and creation indices 0, 1 and 2 return the host's footer view, its empty view
 * and the given content. Setting the host's singlePage flag lowers the count to one and makes
 * index 1 return the footer view.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagerViewAdapterTest {

    @Test
    public void disabledPagesShiftTheLaterOnesDown() {
        Context context = RuntimeEnvironment.getApplication();
        ChatListFragment host = new ChatListFragment();
        host.footerView = new View(context);
        host.emptyView = new View(context);
        FrameLayout content = new FrameLayout(context);
        // The flags false, true, true leave one page out, giving a count of 2.
        PagerViewAdapter adapter = new PagerViewAdapter(host, false, true, true, content);
        assertEquals(2, adapter.getItemCount());
        assertSame(host.footerView, adapter.createView(0));
        assertSame(host.emptyView, adapter.createView(1));
        // createView still answers index 2 even though only two pages are counted.
        assertSame(content, adapter.createView(2));

        // singlePage is read from the host on each call, so changing it on the existing adapter is
        // enough.
        host.singlePage = true;
        assertEquals(1, adapter.getItemCount());
        assertSame(host.footerView, adapter.createView(1));
    }
}
