/*
 * Covers two uses of ListenerAdapter. The first is static header parsing followed by protocol
 * validation for a handshake, and the second is page translation for a PagerView. Headers build up
 * in a TreeMap from each name to a list of values, which validateProtocol then reads.
 */
package org.telegram.ui.Components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.View;

import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListenerAdapterTest {
    @Test
    public void headersSplitOnFirstColonAndAnyServerProtocolIsRejected() throws Exception {
        TreeMap headers = new TreeMap();
        ListenerAdapter.addHeaderValue("Host: a:80", headers);
        ListenerAdapter.addHeaderValue("no colon", headers);
        ListenerAdapter.addHeaderValue("Host:b", headers);
        // The line is split at the first colon and the value is trimmed, so "Host: a:80" keeps
        // a:80. A line with no colon is skipped, and a repeated name appends to the same list.
        assertEquals(List.of("a:80", "b"), headers.get("Host"));
        assertEquals(1, headers.size());

        ListenerAdapter adapter = new ListenerAdapter(new xb.u_2());
        adapter.validateProtocol(null, headers);
        ListenerAdapter.addHeaderValue("Sec-WebSocket-Protocol: chat", headers);
        // Any Sec-WebSocket-Protocol value makes validation throw, while a map without one passes.
        assertThrows(xb.n_2.class, () -> adapter.validateProtocol(null, headers));
    }

    @Test
    public void pagesMoveTogetherDuringTransition() {
        PagerView pager = new PagerView(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 2; i++) {
            pager.pages[i] = new View(pager.getContext());
            pager.pages[i].measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), 0);
        }
        pager.forward = true;
        new ListenerAdapter(pager).setPagePosition(0.25f);
        // Pages are 400 wide, and moving forward at 0.25 puts the incoming page at 400 * (1 -
        // 0.25) = 300 and the outgoing one at -400 * 0.25 = -100.
        assertEquals(300f, pager.pages[1].getTranslationX(), 0f);
        assertEquals(-100f, pager.pages[0].getTranslationX(), 0f);
    }
}
